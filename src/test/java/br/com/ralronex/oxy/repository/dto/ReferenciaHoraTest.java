/*
 * Tests conversion between hour text and decimal hours, where minutes are a fraction of sixty, and
 * the check that minutes stay below sixty.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class ReferenciaHoraTest {

    @Test
    void hoursConvertToDecimalAndBack() {
        // 08:30 is 8.5 hours, and compareTo ignores scale; 08:3 also gives 8.5, so a lone 3 reads
        // as 30 minutes.
        assertEquals(0, new BigDecimal("8.5").compareTo(ReferenciaHora.fromHora("08:30").getBigDecimal()));
        assertEquals(0, new BigDecimal("8.5").compareTo(ReferenciaHora.fromHora("08:3").getBigDecimal()));
        assertEquals("08:15", ReferenciaHora.fromDecimal(new BigDecimal("8.25")).getHora());
        assertEquals("10:00", ReferenciaHora.fromDecimal(new BigDecimal("10")).getHora());
        // 8.25 gives 08:15, but the text 8.123 gives 8:12 with no hour padding.
        assertEquals("8:12", ReferenciaHora.fromHora("8.123").getHora());
    }

    @Test
    void minutesMustBeUnderSixty() {
        assertTrue(ReferenciaHora.fromHora("08:59").isMinutoValid());
        // 60 minutes is out of range.
        assertFalse(ReferenciaHora.fromHora("08:60").isMinutoValid());
    }
}
