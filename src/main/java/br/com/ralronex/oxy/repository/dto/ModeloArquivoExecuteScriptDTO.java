/*
 * Builds an execution view of a file model. It copies the name and rebuilds each child list
 * through the children's own factory methods.
 */
package br.com.ralronex.oxy.repository.dto;

import static java.util.stream.Collectors.toList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ModeloArquivoExecuteScriptDTO {
    private String nome;
    private Long codigo;
    private Boolean assincrono;
    private List<ModeloArquivoScriptDTO> scripts = new ArrayList<>();
    private List<ModeloArquivoSQLDTO> sqls = new ArrayList<>();
    private List<ModeloArquivoParametroDTO> parametros = new ArrayList<>();
    private List<ModeloArquivoTemplateDTO> templates = new ArrayList<>();
    private LocalDate dataOperacao;

    /**
     * Copies only the name and the four child lists, so codigo, assincrono and dataOperacao stay
     * null on the result. A null list on the source would throw NullPointerException when
     * streamed.
     */
    public static ModeloArquivoExecuteScriptDTO of(ModeloArquivoDTO modeloArquivo) {
        ModeloArquivoExecuteScriptDTO dto = new ModeloArquivoExecuteScriptDTO();

        dto.setNome(modeloArquivo.getNome());
        // Only the identificador and the SQL text carry over into each new SQL entry.
        dto.setSqls(modeloArquivo.getSqls().stream().map(e -> ModeloArquivoSQLDTO.of(e.getIdentificador(), e.getSql())).collect(toList()));

        // This is Lombok's plain setter, so parameter values are copied as they are, with no
        // conversion by field type.
        dto.setParametros(modeloArquivo.getParametros().stream().map(e -> ModeloArquivoParametroDTO.of(
            e.getIdentificador(),
            e.getNome(),
            e.getTipoCampo(),
            e.getValor()
        )).collect(toList()));

        // Each script keeps only its descricao and script text.
        dto.setScripts(modeloArquivo.getScripts().stream().map(e -> ModeloArquivoScriptDTO.of(e.getDescricao(), e.getScript())).collect(toList()));
        dto.setTemplates(modeloArquivo.getTemplates().stream().map(e -> ModeloArquivoTemplateDTO.of(e.getIdentificador(), e.getConteudo())).collect(toList()));

        return dto;
    }
}
