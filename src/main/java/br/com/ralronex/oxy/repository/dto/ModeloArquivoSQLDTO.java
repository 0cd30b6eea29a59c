/*
 * Pairs an SQL text with an identifier; both start as empty strings, so a no-arg instance returns
 * no nulls until a setter or of stores one.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ModeloArquivoSQLDTO {

  private String sql = "";
  private String identificador = "";

  public static ModeloArquivoSQLDTO of(String identificador, String sql) {
    var dto = new ModeloArquivoSQLDTO();
    dto.setIdentificador(identificador);
    dto.setSql(sql);
    return dto;
  }

}
