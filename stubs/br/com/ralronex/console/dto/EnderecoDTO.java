/*
 * Stand-in for the maker's console library, which no registry serves: the address of an
 * EntidadeDTO, with the member this library calls.
 */
package br.com.ralronex.console.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EnderecoDTO {

    private String uf;
}
