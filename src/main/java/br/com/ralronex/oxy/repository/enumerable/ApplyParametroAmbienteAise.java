/*
 * Functional contract that takes an entity, a list of filter fields and a list of parameter values
 * and returns an untyped result.
 */
package br.com.ralronex.oxy.repository.enumerable;

import br.com.ralronex.console.dto.EntidadeDTO;
import br.com.ralronex.oxy.repository.dto.FiltroDTO;
import br.com.ralronex.oxy.repository.dto.ParamValueDTO;

import java.util.List;

@FunctionalInterface
interface ApplyParametroAmbienteAise {

    Object apply(final EntidadeDTO entidadeDTO, final List<FiltroDTO> campos, final List<ParamValueDTO> parametros);

}
