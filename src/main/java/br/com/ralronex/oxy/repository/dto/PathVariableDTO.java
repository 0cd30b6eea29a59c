package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Fills the "{nome}" placeholder of an API url with its value.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PathVariableDTO {

    private String nome;
    /**
     * A blank value, even a single space, is rejected with this nome listed.
     */
    private String value;
}
