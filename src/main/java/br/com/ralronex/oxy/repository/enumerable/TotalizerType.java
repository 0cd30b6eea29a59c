/*
 * Aggregate functions for report totals. Each holds an SQL template and the data types it may be
 * applied to. The template uses positional argument %1$s twice, so a single column name fills both
 * the function argument and the quoted alias.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = Shape.OBJECT)
public enum TotalizerType implements EnumConverter<TotalizerType, String> {

	/**
	 * String.format of this template with "valor" yields sum("valor") as "valor". Sum and average
	 * are limited to DECIMAL and INTEGER columns.
	 */
	SOMA("Soma", "sum(\"%1$s\") as \"%1$s\"", Arrays.asList(DataType.DECIMAL, DataType.INTEGER)),
	MEDIA("Média", "avg(\"%1$s\") as \"%1$s\"", Arrays.asList(DataType.DECIMAL, DataType.INTEGER)),
	/**
	 * Max, min and both counts accept every DataType constant.
	 */
	MAXIMO("Máximo", "max(\"%1$s\") as \"%1$s\"", Arrays.asList(DataType.values())),
	MINIMO("Mínimo", "min(\"%1$s\") as \"%1$s\"", Arrays.asList(DataType.values())),
	CONTAGEM("Contagem", "count(\"%1$s\") as \"%1$s\"", Arrays.asList(DataType.values())),
	CONTAGEM_DISTINTA("Contagem Distinta", "count(distinct \"%1$s\") as \"%1$s\"", Arrays.asList(DataType.values()));

	@Getter
	private final String descricao;

	/**
	 * The SQL template and the allowed types are kept out of JSON.
	 */
	@Getter
	@JsonIgnore
	private final String sqlSyntaxFormat;

	@Getter
	@JsonIgnore
	private final List<DataType> typesAllowed;

	@Override
	public String getValue() {
		return name();
	}

	@JsonCreator
	public static TotalizerType create(@JsonProperty(value = "value") String value) {
		// Accepts only an exact constant name, and throws IllegalArgumentException for anything
		// else.
		return valueOf(value);
	}
}
