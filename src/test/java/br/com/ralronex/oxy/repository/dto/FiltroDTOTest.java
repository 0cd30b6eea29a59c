/*
 * Unit tests of FiltroDTO: validity needs both campoSql and variavel, the operator defaults to
 * equals, each input type accepts only some operators, and a date interval is limited to maxValue
 * days.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.Operator;

import java.time.DateTimeException;

import org.junit.jupiter.api.Test;

class FiltroDTOTest {

    @Test
    void filterIsCheckedAndGivesItsOperator() {
        var filtro = new FiltroDTO();
        filtro.setCampoSql("n.ano");
        // campoSql alone is not enough.
        assertFalse(filtro.isValid());
        filtro.setVariavel("ano");
        assertTrue(filtro.isValid());

        filtro.setInputType(InputType.TEXT);
        // With no operator set, getOperador gives =.
        assertEquals("=", filtro.getOperador());
        assertTrue(filtro.inputTypeAcceptOperator());
        filtro.setOperator(Operator.GREATER);
        assertEquals(">", filtro.getOperador());
        // TEXT rejects GREATER, while DATE accepts it.
        assertFalse(filtro.inputTypeAcceptOperator());
        filtro.setInputType(InputType.DATE);
        assertTrue(filtro.inputTypeAcceptOperator());
    }

    @Test
    void dateIntervalMayNotPassMaxValueDays() {
        var filtro = new FiltroDTO();
        filtro.setCaption("Emissão");
        filtro.setMaxValue("30");
        filtro.setValue("2024-01-01|2024-01-31");
        // Jan 1 to Jan 31 is 30 days, exactly the maximum, so it passes; Jan 1 to Feb 1 is 31 days
        // and throws, and the check runs in getValue, not setValue.
        assertEquals("2024-01-01|2024-01-31", filtro.getValue());

        filtro.setValue("2024-01-01|2024-02-01");
        var erro = assertThrows(DateTimeException.class, filtro::getValue);
        assertTrue(erro.getMessage().contains("'Emissão Inicial' e 'Emissão Final' excedem o valor máximo permitido de 30 dia(s)"));

        filtro.setOperator(Operator.NOT_EQUAL);
        filtro.setValue("2024-03-01|2024-01-01");
        // A start date after the end date throws even with another operator.
        assertThrows(DateTimeException.class, filtro::getValue);
    }
}
