/*
 * Describes the two report engines, each with its list of permitted file types and a flag for
 * whether several files may be supplied. The constant name is both the value and the JSON lookup
 * key.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = Shape.OBJECT)
public enum ReportEngineType implements EnumConverter<ReportEngineType, String> {

	/**
	 * Jasper takes "jrxml" files and allows several of them. Crystal takes "rpt" files and allows
	 * only one.
	 */
	JASPER("Jasper", ImmutableList.of("jrxml"), true),
	CRYSTAL("Crystal", ImmutableList.of("rpt"), false);

	/**
	 * This field has no Lombok getter, so getDescricao below is written by hand.
	 */
	private final String descricao;

	@Getter
	private final List<String> tiposPermitidos;

	@Getter
	private final boolean multiplosArquivosPermitidos;

	@Override
	public String getValue() {
		return name();
	}

	public String getDescricao() {
		return descricao;
	}

	@JsonCreator
	public static ReportEngineType create(@JsonProperty(value = "value") String value) {
		// Accepts only an exact constant name, and throws IllegalArgumentException for anything
		// else.
		return valueOf(value);
	}
}
