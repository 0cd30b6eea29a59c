/*
 * Lists the four states of a report run, each with a Portuguese message shown to the user.
 */
package br.com.ralronex.oxy.repository.enumerable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum ReportProgressStatus {

	EXECUTING("Emitindo relatório"), DONE("Relatório emitido com sucesso"), ERROR(
			"Falha ao emitir relatório"), CANCELED("Emissão de relatório cancelada");

	@Getter
	private final String description;
}
