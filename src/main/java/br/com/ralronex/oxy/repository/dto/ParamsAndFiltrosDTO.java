/*
 * Plain pair of name and value strings, with Lombok-generated accessors, equals, hashCode and both
 * constructors.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ParamsAndFiltrosDTO {

  private String nome;
  private String valor;

}
