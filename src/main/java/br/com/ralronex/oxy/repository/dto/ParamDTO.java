package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.SystemParam;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Parameter of a report; a systemParamType marks one the system can supply.
 */
@Data
@NoArgsConstructor
public class ParamDTO {

  private String name;
  private String caption;
  private InputType inputType;
  /**
   * Set when the system supplies the value, as SystemParam.EXERCICIO does for the exercicio
   * parameter.
   */
  private SystemParam systemParamType;
  private boolean required;

  /**
   * Sets only the name; required starts false and the other fields stay null.
   */
  public ParamDTO(String name) {
    this.name = name;
  }
}
