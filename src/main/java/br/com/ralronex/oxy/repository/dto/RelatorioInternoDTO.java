/*
 * Plain data holder for an internal report and its parameters; Lombok generates accessors, equals,
 * hashCode, toString and both constructors.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.console.dto.Modulo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelatorioInternoDTO {

	private Long id;

	private String value;

	private Modulo modulo;

	private String descricaoModulo;
	
	private String descricao;
	
	private List<ParamDTO> parametros;
}
