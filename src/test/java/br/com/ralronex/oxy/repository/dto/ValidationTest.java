/*
 * Tests the valid and invalid factories of APIResponseDTO and ValidationDTO. A valid result has no
 * message, and an invalid one carries its message. APIResponseDTO also holds the JSON node or the
 * throwable.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.node.TextNode;

import org.junit.jupiter.api.Test;

class ValidationTest {

    @Test
    void resultsAreValidOrCarryTheirMessage() {
        var json = new TextNode("ok");
        var valido = APIResponseDTO.valid(json);
        assertTrue(valido.isValid());
        // assertSame shows the node is kept by reference, not copied.
        assertSame(json, valido.getJson());
        assertNull(valido.getMensagem());

        var erro = new IllegalStateException("fora do ar");
        var invalido = APIResponseDTO.invalid("API indisponível", erro);
        assertFalse(invalido.isValid());
        assertNull(invalido.getJson());
        assertEquals("API indisponível", invalido.getMensagem());
        // The throwable is likewise kept by reference.
        assertSame(erro, invalido.getThrowable());

        assertTrue(ValidationDTO.valid().isValid());
        assertNull(ValidationDTO.valid().getMensagem());
        assertFalse(ValidationDTO.invalid("SQL inválido").isValid());
        assertEquals("SQL inválido", ValidationDTO.invalid("SQL inválido").getMensagem());
    }
}
