/*
 * Lists the filter comparison operators, each with a display label and the SQL operator text it
 * renders to; JSON reads and writes the constant name.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static com.fasterxml.jackson.annotation.JsonFormat.Shape.OBJECT;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonFormat(shape = OBJECT)
public enum Operator implements EnumConverter<Operator, String> {

    // Comparação
    EQUAL("Igual", "="),
    NOT_EQUAL("Diferente", "<>"),
    GREATER("Maior", ">"),
    LESSER("Menor", "<"),
    GREATER_EQUAL("Maior Igual", ">="),
    LESSER_EQUAL("Menor Igual", "<="),

    // String
    CONTAINS("Contém", "like"),
    /**
     * CONTAINS, START_WITH and END_WITH share "like", so telling them apart needs the constant
     * itself, not sqlOperator.
     */
    START_WITH("Inicia com", "like"),
    END_WITH("Termina com", "like");

    private final String descricao;
    private final String sqlOperator;

    public String getCodigo() {
        return this.name();
    }

    public String getLabel() {
        return this.descricao;
    }

    @Override
    public String getValue() {
        return this.name();
    }

    @JsonCreator
    public static Operator create(@JsonProperty(value = "value") String value) {
        // Unlike valueOf, an unknown or null value returns null instead of throwing, so a
        // misspelled operator gives the caller no error.
        return Arrays.stream(Operator.values())
                .filter(v -> v.getValue().equals(value))
                .findAny()
                .orElse(null);
    }

}
