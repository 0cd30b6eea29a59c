/*
 * Two-constant enum with a display description, serialized as a JSON object and rebuilt from the
 * constant name in the "value" property.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static com.fasterxml.jackson.annotation.JsonFormat.Shape.OBJECT;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonFormat(shape = OBJECT)
public enum InputSource implements EnumConverter<InputSource, String> {

    CONTEXT("Context"),
    USER("User");

    private final String descricao;

    @Override
    public String getValue() {
        return this.name();
    }

    @JsonCreator
    public static InputSource create(@JsonProperty(value = "value") String value) {
        return InputSource.valueOf(value);
    }

}
