/*
 * Report data holder whose name and tenant are declared non-blank and modulo non-null; these
 * constraints are checked only where Bean Validation is run on it.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.console.dto.Modulo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReportDTO {

	private UUID id;

	@NotBlank
	private String name;

	private RelatorioInternoSimpleDTO relatorioInterno;

	@NotNull
	private Modulo modulo;

	@NotBlank
	private String tenant;

	/**
	 * Primitive, so it reads 0 when never set, unlike the nullable ativo.
	 */
	private int versao;

	private Boolean ativo;

	private ReportMenuDTO reportMenu;

	private ReportQueryDTO reportQuery;

	/**
	 * These lists start empty for no-arg instances, but the all-args constructor assigns whatever
	 * is passed, null included.
	 */
	private List<ParamDTO> params = new ArrayList<>();
	
	private List<FiltroDTO> filtros = new ArrayList<>();

	private List<ReportFileDTO> arquivos = new ArrayList<>();
}
