/*
 * Lombok data class pairing an internal report's id with its description.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelatorioInternoSimpleDTO {

	private Long id;

	private String descricao;
}
