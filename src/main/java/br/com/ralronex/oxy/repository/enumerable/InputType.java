/*
 * Describes the kinds of input a filter can take. Each kind carries a label, the JDBC type used
 * when binding it, the operators it accepts, a parser from text to a Java value and an optional
 * code used by findByTipoAise. convert and accept apply these per constant, and JSON reads and
 * writes the constant name.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static br.com.ralronex.oxy.repository.enumerable.Operator.EQUAL;
import static br.com.ralronex.oxy.repository.enumerable.Operator.GREATER;
import static br.com.ralronex.oxy.repository.enumerable.Operator.GREATER_EQUAL;
import static br.com.ralronex.oxy.repository.enumerable.Operator.LESSER;
import static br.com.ralronex.oxy.repository.enumerable.Operator.LESSER_EQUAL;
import static br.com.ralronex.oxy.repository.enumerable.Operator.NOT_EQUAL;
import static com.fasterxml.jackson.annotation.JsonFormat.Shape.OBJECT;
import static java.util.Arrays.asList;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.BooleanUtils;

@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonFormat(shape = OBJECT)
public enum InputType implements EnumConverter<InputType, String> {

    TEXT("Texto", Types.VARCHAR, asList(EQUAL, NOT_EQUAL), (value) -> value,  "S"),
    INTEGER("Inteiro", Types.INTEGER, asList(EQUAL, NOT_EQUAL, GREATER, LESSER, GREATER_EQUAL, LESSER_EQUAL), Integer::valueOf,"I"),
    /**
     * DECIMAL's code is the empty string, so findByTipoAise("") returns DECIMAL.
     */
    DECIMAL("Decimal", Types.DECIMAL, asList(EQUAL, NOT_EQUAL, GREATER, LESSER, GREATER_EQUAL, LESSER_EQUAL), BigDecimal::new, ""),
    /**
     * DATE_TIME, BOOLEAN, SELECT, AUTO_COMPLETE and DATE_INTERVAL have no tipoAise code, so
     * findByTipoAise never returns them.
     */
    DATE_TIME("Data Hora", Types.TIMESTAMP, asList(EQUAL, NOT_EQUAL, GREATER, LESSER, GREATER_EQUAL, LESSER_EQUAL), LocalDateTime::parse, null),
    DATE("Data", Types.DATE, asList(EQUAL, NOT_EQUAL, GREATER, LESSER, GREATER_EQUAL, LESSER_EQUAL), LocalDate::parse,  "D"),
    BOOLEAN("Lógico", Types.BOOLEAN, asList(EQUAL, NOT_EQUAL), BooleanUtils::toBoolean,  null),
    SELECT("Select", Types.VARCHAR, asList(EQUAL, NOT_EQUAL), (value) -> value,  null),
    AUTO_COMPLETE("Autocomplete", Types.VARCHAR, asList(EQUAL, NOT_EQUAL), (value) -> value,  null),
    DATE_INTERVAL("Intervalo de Datas", Types.VARCHAR, asList(EQUAL, NOT_EQUAL), (value) -> value, null);

    private final String descricao;

    private final int sqlType;

    private final List<Operator> operators;

    private final Function<String, Object> converter;

    private final String tipoAise;

    @Override
    public String getValue() {
        return this.name();
    }

    @JsonCreator
    public static InputType create(@JsonProperty(value = "value") String value) {
        return InputType.valueOf(value);
    }

    /**
     * Null stays null; anything else goes through toString to the parser, so INTEGER throws
     * NumberFormatException on "1.5", DATE_TIME needs ISO-8601 local date-time text, and BOOLEAN
     * maps unrecognized text such as "abc" to false.
     */
    public Object convert(Object value){

        if(Objects.isNull(value)) {
            return null;
        }

        return this.getConverter().apply(value.toString());
    }

    public boolean accept(Operator operator){
        return this.operators.contains(operator);
    }

    /**
     * Membership depends on the constant only: DATE_INTERVAL also binds as VARCHAR but is not in
     * this set.
     */
    public boolean isVarchar(){
        return List.of(InputType.TEXT, AUTO_COMPLETE, SELECT).contains(this);
    }

    /**
     * Calls equals on tipo, so a null argument throws NullPointerException; a code that matches
     * nothing returns TEXT.
     */
    public static InputType findByTipoAise(String tipo) {
        return Arrays.stream(InputType.values())
                .filter(it -> tipo.equals(it.tipoAise))
                .findFirst()
                .orElse(InputType.TEXT);
    }

}
