/*
 * Checks how each Format value renders raw values for display and which totals each format and
 * data type accept, including the input cases that come back unchanged.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class FormatTest {

    @Test
    void valuesAreFormattedForDisplay() {
        Locale padrao = Locale.getDefault();
        // MONEY output follows the default locale, so US is set to fix "$1,234.50", and the
        // finally block restores it for other tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("$1,234.50", Format.MONEY.apply(1234.5, null));
        } finally {
            Locale.setDefault(padrao);
        }
        // Text that is not a number is returned as given.
        assertEquals("abc", Format.MONEY.apply("abc", null));
        assertEquals("05/03/2024", Format.DATA.apply("2024-03-05", "DD/MM/AAAA"));
        assertEquals("ontem", Format.DATA.apply("ontem", "DD/MM/AAAA"));
        assertEquals("(41) 99999-8888", Format.NUMERICO.apply("41999998888", "(##) #####-####"));
        // A blank mask leaves the number as plain digits.
        assertEquals("12345", Format.NUMERICO.apply(12345, " "));
        // Input with a letter is returned unchanged even when its length fits the mask.
        assertEquals("12a", Format.NUMERICO.apply("12a", "###"));
        assertEquals("livre", Format.TEXTO.apply("livre", "##"));
        assertEquals("", Format.TEXTO.apply(null, null));
    }

    @Test
    void totalsDependOnFormatAndDataType() {
        assertTrue(Format.MONEY.totalizacaoPermitida(TotalizerType.SOMA));
        assertFalse(Format.MONEY.totalizacaoPermitida(TotalizerType.CONTAGEM));
        assertFalse(Format.TEXTO.totalizacaoPermitida(TotalizerType.MINIMO));

        // The SQL pattern takes the column name once and yields both the quoted expression and its
        // alias.
        assertEquals("count(distinct \"valor\") as \"valor\"",
                String.format(TotalizerType.CONTAGEM_DISTINTA.getSqlSyntaxFormat(), "valor"));
        assertFalse(TotalizerType.MEDIA.getTypesAllowed().contains(DataType.DATE));
        assertTrue(TotalizerType.MAXIMO.getTypesAllowed().contains(DataType.TEXT));
    }
}
