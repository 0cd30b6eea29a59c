/*
 * Tests the caption and meta formatting of editor auto-complete entries and the icon lookups by
 * database type name.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.ralronex.oxy.repository.dto.EditorAutoCompleteDTO;

import org.junit.jupiter.api.Test;

class EditorIconsTest {

    @Test
    void autoCompleteEntryShowsPrefixAndMeta() {
        var entrada = EditorAutoCompleteDTO.builder().prefixCaption("n.").caption("valor").meta("numeric").build();
        // The prefix is joined to the caption, and meta gets ": " before it.
        assertEquals("n.valor", entrada.getCaption());
        assertEquals(": numeric", entrada.getMeta());

        var simples = EditorAutoCompleteDTO.builder().caption("nota").build();
        assertEquals("nota", simples.getCaption());
        // With no meta given, meta stays null rather than a bare ": ".
        assertNull(simples.getMeta());
    }

    @Test
    void iconsAreFoundByMetaType() {
        assertEquals(EditorAutoCompleteIcons.NUMBER, EditorAutoCompleteIcons.getEnumByMetaType("int4"));
        // The lookup is case-sensitive: INT4 misses and falls back to DEFAULT.
        assertEquals(EditorAutoCompleteIcons.DEFAULT, EditorAutoCompleteIcons.getEnumByMetaType("INT4"));
        assertEquals("⨍     ", EditorAutoCompleteIcons.FUNCTION.getValue());

        assertEquals(EditorIcons.DATE, EditorIcons.getEnumByMetaType("timestamptz"));
        // An unmapped type such as xml falls back to DEFAULT.
        assertEquals(EditorIcons.DEFAULT, EditorIcons.getEnumByMetaType("xml"));
        assertEquals(5, EditorIcons.FUNCTION.getSufixCount());
    }
}
