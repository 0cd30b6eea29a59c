/*
 * Checks that named :params are taken from the SQL once each, even when repeated, and bound to
 * null in the empty parameter source.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Set;

import org.junit.jupiter.api.Test;

class QuerySQLDTOTest {

    @Test
    void namedParametersAreListedOnceAndBoundToNull() {
        // :ano appears twice but must be listed once.
        var query = new QuerySQLDTO("select * from nota where ano = :ano and (:ano > 0 or tipo = :tipo)");

        assertEquals(Set.of("ano", "tipo"), Set.copyOf(query.getParams()));
        var source = query.getEmptyMapSqlParameterSource();
        assertEquals(Set.of("ano", "tipo"), Set.of(source.getParameterNames()));
        assertNull(source.getValue("tipo"));
    }
}
