/*
 * Serializable description of a file model: its identity, name, purpose, operation date, async
 * flag, storage path, and child lists of parameters, SQLs, scripts and templates. Each list starts
 * empty, so a no-args instance never returns null for them. Lombok generates the accessors.
 */
package br.com.ralronex.oxy.repository.dto;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class ModeloArquivoDTO implements Serializable {
    private UUID id;
    private Long codigo;
    private String nome;
    private List<ModeloArquivoParametroDTO> parametros = new ArrayList<>();
    private List<ModeloArquivoSQLDTO> sqls = new ArrayList<>();
    private List<ModeloArquivoScriptDTO> scripts = new ArrayList<>();
    private List<ModeloArquivoTemplateDTO> templates = new ArrayList<>();
    private LocalDate dataOperacao;
    private Boolean assincrono;
    private String finalidade;
    private String fullPathS3;
}
