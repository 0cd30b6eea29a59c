/*
 * Checks that a revision row's first three entries become number, message and date, and that the
 * rest are paired in order with the comma-separated names into data.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RevisionVersionedDTOTest {

    @Test
    void revisionRowIsSplitIntoItsFields() {
        var data = new Date(0);
        var revisao = new RevisionVersionedDTO(new Object[] {3L, "Ajuste", data, "Notas", 10}, "nome,versao,ativo");

        assertEquals(3L, revisao.getRevisionNumber());
        assertEquals("Ajuste", revisao.getCommitMessage());
        assertEquals(data, revisao.getRevisionDate());
        assertEquals(Map.of("nome", "Notas", "versao", 10), revisao.getData());
    }
}
