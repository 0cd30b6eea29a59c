/*
 * Stand-in for the maker's console library, which no registry serves: only the members this
 * library calls.
 */
package br.com.ralronex.console.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EntidadeDTO {

    private String nome;

    private EnderecoDTO endereco;
}
