/*
 * Serializable holder for a generated file: its template, notes, parameters, user, url and name.
 * Equality uses only id, and toString shows only the template, so the parameter list stays out of
 * the text.
 */
package br.com.ralronex.oxy.repository.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@ToString(of = { "modeloArquivo" })
@EqualsAndHashCode(of = { "id" })
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ArquivoGeradoDTO implements Serializable {

    Long id;

    ModeloArquivoDTO modeloArquivo;

    String observacoes;

    // Starts as an empty list, so it is not null unless it is set to null.
    List<ArquivoGeradoParametroDTO> parametros = new ArrayList<>();

    String usuario;

    String url;

    String nome;
}
