/*
 * Defines the system parameters a report can take. Each carries a display description, a parameter
 * name, an input type and an auto-fill flag. findByName resolves text to a constant without regard
 * to case, while create resolves only an exact name.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = Shape.OBJECT)
public enum SystemParam implements EnumConverter<SystemParam, String> {

	ENTIDADE("Entidade", "entidade", InputType.INTEGER, false),
	COMPETENCIA("Competencia", "competencia", InputType.INTEGER, false),
	EXERCICIO("Exercicio", "exercicio", InputType.INTEGER, false),
	/**
	 * Only the user name is flagged for auto-fill.
	 */
	NOME_USUARIO("Nome Usuario", "username", InputType.TEXT, true);

	@Getter
	private final String descricao;

	@Getter
	private final String paramName;

	/**
	 * Excluded from JSON output.
	 */
	@Getter
	@JsonIgnore
	private final InputType inputType;

	@Getter
	private final boolean autoFill;

	/**
	 * Compares against the constant name, not the description or paramName. So "exercicio" finds
	 * EXERCICIO, but "Nome Usuario" finds nothing because the name is NOME_USUARIO. A null
	 * argument also gives an empty result.
	 */
	public static Optional<SystemParam> findByName(String aiseDescricaoParametro) {

		return Arrays.stream(values())
				.filter(sp -> sp.name().equalsIgnoreCase(aiseDescricaoParametro))
				.findAny();
	}

	@Override
	public String getValue() {
		return name();
	}

	@JsonCreator
	public static SystemParam create(@JsonProperty(value = "value") String value) {
		// Unlike findByName, this lookup is case-sensitive and throws IllegalArgumentException
		// when no name matches.
		return valueOf(value);
	}
}
