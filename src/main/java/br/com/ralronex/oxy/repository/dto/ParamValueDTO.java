/*
 * Extends ParamDTO with a raw value and exposes it in normalised form: collections unchanged,
 * anything else as its string, and strings converted by the parameter's input type. hasValue tells
 * whether the parameter counts as satisfied even when no value was given.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.SystemParam;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.util.ClassUtils;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ParamValueDTO extends ParamDTO {

  private Object value;

  public ParamValueDTO(String name, Object value, InputType inputType) {
    super(name);
    this.value = value;
    this.setInputType(inputType);
  }

  /**
   * Because getValue turns every non-collection into a String, only collections skip conversion;
   * Spring treats null as assignable to String, so null is passed to convert as well. An Integer 5
   * comes back as whatever the input type makes of "5".
   */
  public Object getValueConverted() {
    var value = getValue();
    if (!ClassUtils.isAssignableValue(String.class, value)) {
      return value;
    }
    return getInputType().convert(value);
  }

  public Object getValue() {
    if (Objects.isNull(this.value)) {
      return null;
    }
    if (this.value instanceof Collection) {
      return this.value;
    }
    return this.value.toString();
  }

  /**
   * True when a value is present, when the system parameter type auto-fills it, or when the
   * parameter is not required; the Optional stream makes a missing system parameter simply count
   * as no match.
   */
  public boolean hasValue() {
    return Objects.nonNull(value) ||
        Optional.ofNullable(getSystemParamType())
            .stream()
            .anyMatch(SystemParam::isAutoFill) ||
        !this.isRequired();
  }

  public static ParamValueDTO of(String name, InputType inputType, Object value) {
    var dto = new ParamValueDTO();
    dto.setName(name);
    dto.setInputType(inputType);
    dto.setValue(value);
    return dto;
  }

  public static ParamValueDTO of(String name, InputType inputType) {
    var dto = new ParamValueDTO();
    dto.setName(name);
    dto.setInputType(inputType);
    return dto;
  }
}
