/*
 * Holds a template's content under an identifier, both defaulting to empty strings; of sets the
 * same two fields as the all-args constructor, through the setters.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ModeloArquivoTemplateDTO {

  private String identificador = "";
  private String conteudo = "";

  public static ModeloArquivoTemplateDTO of(String identificador, String conteudo) {
    var dto = new ModeloArquivoTemplateDTO();
    dto.setIdentificador(identificador);
    dto.setConteudo(conteudo);
    return dto;
  }

}
