/*
 * Holds a validation result made through valid() or invalid(message); the class has getters but no
 * setters, and valid() leaves the message null.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.Getter;

@Getter
public class ValidationDTO {

    private boolean valid;

    private String mensagem;

    public static ValidationDTO valid() {
        ValidationDTO dto = new ValidationDTO();
        dto.valid = true;
        return dto;
    }

    public static ValidationDTO invalid(String mensagem) {
        ValidationDTO dto = new ValidationDTO();
        dto.valid = false;
        dto.mensagem = mensagem;
        return dto;
    }

}
