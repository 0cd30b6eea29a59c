/*
 * Maps report placeholder keys to functions that compute their values from an entity, the report's
 * filter list and its parameter list. toMap runs every constant's function with the same three
 * arguments and collects the results under each key, and getParametros lists the keys alone. JSON
 * reads a constant from its "value" property, and getValue and getDescricao both give back the
 * constant name.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static java.util.Objects.nonNull;
import static java.util.stream.Stream.concat;

import br.com.ralronex.console.dto.EntidadeDTO;
import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.web.request.ContextHolder;
import br.com.ralronex.oxy.repository.dto.FiltroDTO;
import br.com.ralronex.oxy.repository.dto.ParamValueDTO;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = Shape.OBJECT)
public enum ParametrosAmbienteAise implements EnumConverter<ParametrosAmbienteAise, String> {

	NOME_ENTIDADE("PNomeEntidade", (entidade, filtros, params) -> entidade.getNome()),

	/**
	 * Uses the exercise from the request header unless it is 0, in which case it falls back to the
	 * current calendar year.
	 */
	EXERCICIO("PExercicio", (entidade, filtros, params) -> ContextHolder
			.getHeaderValueExercicio() != 0 ? ContextHolder.getHeaderValueExercicio() : LocalDate.now().getYear()),

	/**
	 * Reads the address of the entity with no null check, so the entity and its address must both
	 * be present.
	 */
	DESCRICAO_UF("PDescUF", (entidade, filtros, params) -> "Estado do " + entidade.getEndereco().getUf()),

	/**
	 * Formats today's date as two-digit day, two-digit month and four-digit year, separated by
	 * slashes.
	 */
	DATA("PData", (entidade, filtros, params) -> DateTimeFormatter.ofPattern("dd/MM/yyyy").format(LocalDate.now())),

	/**
	 * This constant and the mask constants below return fixed strings and ignore all three
	 * arguments.
	 */
	PCNPJ("PCNPJ", (entidade, filtros, params) -> "XX.XXX.XXX/XXXX-XX"),

	MASK_CNPJ("PMaskCNPJ", (entidade, filtros, params) -> "XX.XXX.XXX/XXXX-XX"),

	PCPF("PCPF", (entidade, filtros, params) -> "XXX.XXX.XXX-XX"),

	MASK_CPF("PMaskCPF", (entidade, filtros, params) -> "XXX.XXX.XXX-XX"),

	MASK_CEP("PMaskCEP", (entidade, filtros, params) -> "XXXXX-XXX"),

	/**
	 * Filters with a null value and params with a null value are skipped. Filters come first, then
	 * params, joined by single spaces. For example, a filter with caption "Ano", operator "=" and
	 * value 2020, plus a param of system type EXERCICIO with value 2021, give "Ano=2020
	 * Exercicio=2021". Empty lists give an empty string.
	 */
	DESCRICAO_FILTRO("PFiltroRelatorio", (entidade, filtros, params) -> {

		Stream<String> stringFiltros = filtros.stream().filter(filtro -> nonNull(filtro.getValue()))
				.map(f -> String.format("%s%s%s", f.getCaption(), f.getOperador(), f.getValue()));

		// A param uses its SystemParam description when it has a system type, otherwise its own
		// caption.
		Stream<String> stringParams = params.stream().filter(param -> nonNull(param.getValue())).map(p -> String
				.format("%s=%s", Optional.ofNullable(p.getSystemParamType()).map(SystemParam::getDescricao)
						.orElseGet(p::getCaption), p.getValue()));

		return concat(stringFiltros, stringParams).collect(Collectors.joining(" "));
	});

	@Getter
	private final String parametroAise;

	@Getter
	private final ApplyParametroAmbienteAise generateValue;

	public String getDescricao() {
		return name();
	}
	@Override
	public String getValue() {
		return name();
	}

	@JsonCreator
	public static ParametrosAmbienteAise create(@JsonProperty(value = "value") String value) {
		// Looks up by exact constant name, so any other text throws IllegalArgumentException.
		return valueOf(value);
	}

	public static Map<String, Object> toMap(EntidadeDTO entidade, List<FiltroDTO> filtros, List<ParamValueDTO> params) {

		Map<String, Object> parametros = new HashMap<>();
		// Runs every generator, even ones the report does not use, so each function must handle
		// the given arguments. Any exception a generator throws stops the whole map.
		Arrays.stream(values()).forEach(parametrosAmbienteAise -> parametros.put(parametrosAmbienteAise.getParametroAise(),
				parametrosAmbienteAise.getGenerateValue().apply(entidade, filtros, params)));

		return parametros;
	}

	public static List<String> getParametros() {
		// Keys come back in declaration order.
		return Arrays.stream(values()).map(ParametrosAmbienteAise::getParametroAise).collect(Collectors.toList());
	}
}
