/*
 * Abstract base for responses holding a validity flag and a message, with Lombok accessors,
 * equality and toString.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
public abstract class ResponseDTO {
    private boolean valid;

    private String mensagem;
}
