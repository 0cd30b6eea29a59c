/*
 * Picks whether a report is produced from a single query or from one query per record. The
 * constant name is both the value and the JSON lookup key.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = Shape.OBJECT)
public enum ReportQueryStrategy implements EnumConverter<ReportQueryStrategy, String> {

	SINGLE("Consulta Unica"), ONE_A_ONE("Consulta por registro");

	/**
	 * This field is not final, but only the Lombok constructor sets it.
	 */
	@Getter
	private String descricao;

	@Override
	public String getValue() {
		return name();
	}

	@JsonCreator
	public static ReportQueryStrategy create(@JsonProperty(value = "value") String value) {
		// Accepts only an exact constant name, and throws IllegalArgumentException for anything
		// else.
		return valueOf(value);
	}
}
