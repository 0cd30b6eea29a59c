/*
 * Names the two query sources, SQL and API, by numeric code. JSON reads and writes a constant
 * through that code rather than through its name.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = Shape.OBJECT)
public enum QueryType implements EnumConverter<QueryType, Long> {

	SQL(1L, "SQL"),
	API(2L, "API");

	@Getter
	private final Long value;

	@Getter
	private final String descricao;

	@JsonCreator
	public static QueryType create(@JsonProperty(value = "value") Long value) {
		// Matches the code with equals, so 2 gives API, while 3 or null matches nothing and throws
		// IllegalArgumentException.
		return Arrays.stream(QueryType.values()).filter(q -> q.getValue().equals(value)).findAny()
				.orElseThrow(() -> new IllegalArgumentException(
						String.format("Não foi encontrado QueryType com código %s", value)));
	}
}
