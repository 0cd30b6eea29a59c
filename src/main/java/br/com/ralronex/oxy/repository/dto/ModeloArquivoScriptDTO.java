/*
 * Carries a script with its description; both fields start as empty strings, though the all-args
 * constructor and of still store any null passed to them.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ModeloArquivoScriptDTO {

  private String descricao = "";
  private String script = "";

  public static ModeloArquivoScriptDTO of(String descricao, String script) {
    var dto = new ModeloArquivoScriptDTO();
    dto.setDescricao(descricao);
    dto.setScript(script);
    return dto;
  }

}
