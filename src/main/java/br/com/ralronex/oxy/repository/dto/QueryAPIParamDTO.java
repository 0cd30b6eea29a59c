package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Query parameter of an API url, appended as nome=value.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryAPIParamDTO {

    private String nome;
    private String value;
    /**
     * Blank and required is an error; blank and optional is left out of the url.
     */
    private boolean requerido;
}
