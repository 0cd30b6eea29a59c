/*
 * Result of an API call. The factory methods build either a valid result holding the JSON data, or
 * an invalid one holding a message and, if given, the Throwable that caused it. The Throwable is
 * left out of JSON serialization.
 */
package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class APIResponseDTO {

    JsonNode json;

    boolean valid;

    String mensagem;

    @JsonIgnore
    Throwable throwable;

    public static APIResponseDTO invalid(String mensagem) {
        APIResponseDTO dto = new APIResponseDTO();
        dto.setValid(false);
        dto.setMensagem(mensagem);
        // An invalid result never carries data.
        dto.setJson(null);

        return dto;
    }

    public static APIResponseDTO invalid(String mensagem, Throwable throwable) {
        APIResponseDTO dto = new APIResponseDTO();
        dto.setValid(false);
        dto.setMensagem(mensagem);
        dto.setJson(null);
        dto.setThrowable(throwable);

        return dto;
    }

    /**
     * Only the data and the flag are set. The message stays null.
     */
    public static APIResponseDTO valid(JsonNode data) {
        APIResponseDTO dto = new APIResponseDTO();
        dto.setValid(true);
        dto.setJson(data);

        return dto;
    }
}
