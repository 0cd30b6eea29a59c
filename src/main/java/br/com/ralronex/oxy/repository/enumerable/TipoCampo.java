/*
 * Field types that turn raw input into typed values. Each type holds a description, a default
 * value and a parser. parse applies the parser, which first replaces null with a per-type fallback
 * and then works on the toString form of the input.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static org.apache.commons.lang3.ObjectUtils.defaultIfNull;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.function.Function;

@JsonFormat(shape = Shape.OBJECT)
public enum TipoCampo implements EnumConverter<TipoCampo, String> {

	/**
	 * Null becomes an empty string, and any other object becomes its toString.
	 */
	TEXT("Texto", "0", (obj) -> defaultIfNull(obj, "").toString()),
	/**
	 * Null becomes 0L and "12" becomes 12L, while "1.5" or "abc" throws NumberFormatException. The
	 * default value here is an Integer 0, not a Long.
	 */
	NUMBER("Número", 0, obj -> Long.valueOf(defaultIfNull(obj, "0").toString())),
	/**
	 * Parses the ISO form, for example "2020-01-31". Null becomes LocalDate.MAX, and text that is
	 * not ISO throws DateTimeParseException.
	 */
	DATE("Data", LocalDate.MAX, obj -> LocalDate.parse(defaultIfNull(obj, LocalDate.MAX).toString())),
	/**
	 * Only "true", in any case, gives true. Null and any other text give false.
	 */
	BOOLEAN("Lógico", false, obj -> Boolean.parseBoolean(defaultIfNull(obj, false).toString()));

	private String descricao;

	/**
	 * The default value and the parser are left out of JSON.
	 */
	@JsonIgnore
	private Object defaultValue;

	@JsonIgnore
	private Function<Object, Object> parser;

	private TipoCampo(String descricao, Object defaultValue, Function<Object, Object> parser) {
		this.descricao = descricao;
		this.defaultValue = defaultValue;
		this.parser = parser;
	}

	@Override
	public String getValue() {
		return this.name();
	}

	public String getDescricao() {
		return descricao;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	@JsonCreator
	public static TipoCampo fromValue(@JsonProperty("value") String value) {

		// Scans the constants for an exact name match. An unknown name or null throws
		// IllegalArgumentException.
		return Arrays.stream(TipoCampo.values())
				.filter(e -> e.getValue().equals(value))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("TipoCampo não encontrado com o valor " + value + "."));
	}

	public Object parse(Object valor) {
		return parser.apply(valor);
	}
}
