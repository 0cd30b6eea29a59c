/*
 * Maps JDBC column types to the value kinds the repository filters on. Each kind carries a display
 * label, the JDBC type codes it covers, the comparison operators it allows and whether its SQL
 * literals need quotes. fromResultSetMetaData picks a constant from a column's reported type and
 * scale. create reads back the constant name that getValue writes, which gives a JSON round trip,
 * and the type-code and operator lists are left out of JSON.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.SneakyThrows;

@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum DataType implements EnumConverter<DataType, String> {

    /**
     * No JDBC type code appears in more than one list, so the order of the constants does not
     * change which one a code resolves to.
     */
    TEXT("Texto", Arrays.asList(Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR), Arrays.asList(Operator.CONTAINS, Operator.START_WITH, Operator.END_WITH, Operator.EQUAL, Operator.NOT_EQUAL), true),
    INTEGER("Inteiro", Arrays.asList(Types.BIT, Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT), Arrays.asList(Operator.EQUAL, Operator.NOT_EQUAL, Operator.GREATER, Operator.LESSER, Operator.GREATER_EQUAL, Operator.LESSER_EQUAL), false),
    DECIMAL("Decimal", Arrays.asList(Types.FLOAT, Types.REAL, Types.DOUBLE, Types.NUMERIC, Types.DECIMAL), Arrays.asList(Operator.EQUAL, Operator.NOT_EQUAL, Operator.GREATER, Operator.LESSER, Operator.GREATER_EQUAL, Operator.LESSER_EQUAL), false),
    TIME("Hora", Arrays.asList(Types.TIME), Arrays.asList(Operator.EQUAL, Operator.NOT_EQUAL, Operator.GREATER, Operator.LESSER, Operator.GREATER_EQUAL, Operator.LESSER_EQUAL), true),
    DATE("Data", Arrays.asList(Types.DATE), Arrays.asList(Operator.EQUAL, Operator.NOT_EQUAL, Operator.GREATER, Operator.LESSER, Operator.GREATER_EQUAL, Operator.LESSER_EQUAL), true),
    DATE_TIME("Data Hora", Arrays.asList(Types.TIMESTAMP), Arrays.asList(Operator.EQUAL, Operator.NOT_EQUAL, Operator.GREATER, Operator.LESSER, Operator.GREATER_EQUAL, Operator.LESSER_EQUAL), true),
    BOOLEAN("Lógico", Arrays.asList(Types.BOOLEAN), Arrays.asList(Operator.EQUAL, Operator.NOT_EQUAL), false),
    /**
     * OBJECT and ARRAY list no JDBC types, so fromResultSetMetaData can never return them, and
     * they allow no operators.
     */
    OBJECT("Objeto", Collections.emptyList(), Collections.emptyList(), false),
    ARRAY("Array", Collections.emptyList(), Collections.emptyList(), false),
    BYTE("Byte", Arrays.asList(Types.BINARY, Types.LONGVARBINARY, Types.VARBINARY), Collections.emptyList(), false);

    private final String descricao;

    @JsonIgnore
    private List<Integer> intTypes;

    @JsonIgnore
    private List<Operator> operators;

    /**
     * True for TEXT, TIME, DATE and DATE_TIME only.
     */
    private final boolean requiredQuotationMarksSQL;

    @Override
    public String getValue() {
        return this.name();
    }

    public String getLabel() {
        return this.descricao;
    }

    /**
     * SneakyThrows rethrows an SQLException from the metadata calls unchecked, without wrapping
     * it.
     */
    @SneakyThrows
    public static DataType fromResultSetMetaData(ResultSetMetaData resultSetMetaData, int index) {

        var type = resultSetMetaData.getColumnType(index);
        var scale = resultSetMetaData.getScale(index);

        // Exact numerics with scale 0 count as integers: a NUMERIC(10,0) column gives INTEGER,
        // while NUMERIC(10,2) falls through to the list lookup and gives DECIMAL.
        if ((type == Types.NUMERIC || type == Types.DECIMAL) && scale == 0) {
            return INTEGER;
        }

        // Any type code that no list contains, such as Types.CLOB, falls back to TEXT.
        return Stream.of(DataType.values())
                .filter(e -> e.getIntTypes().contains(type))
                .findFirst()
                .orElse(TEXT);
    }

    /**
     * Reads the "value" property, which getValue fills with the constant name; an unknown or
     * differently cased name makes valueOf throw IllegalArgumentException.
     */
    @JsonCreator
    public static DataType create(@JsonProperty(value = "value") String value) {
        return DataType.valueOf(value);
    }

    /**
     * Returns the seven scalar kinds and leaves out OBJECT, ARRAY and BYTE; a new list is built on
     * each call.
     */
    public static List<DataType> inputType(){
        return Arrays.asList(
                TEXT,
                INTEGER,
                DECIMAL,
                TIME,
                DATE,
                DATE_TIME,
                BOOLEAN
        );
    }
}
