/*
 * Unit tests of ParamValueDTO and the enums it uses. The value is stored as text and converted by
 * its InputType. hasValue depends on required and on the system param type, and InputType and
 * SystemParam are found from codes and names.
 */
package br.com.ralronex.oxy.repository.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.Operator;
import br.com.ralronex.oxy.repository.enumerable.SystemParam;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class ParamValueDTOTest {

    @Test
    void valueIsTextConvertedByItsInputType() {
        var ano = new ParamValueDTO("ano", 2024, InputType.INTEGER);
        // The integer 2024 is held as the text 2024 and converted back to the Integer 2024.
        assertEquals("2024", ano.getValue());
        assertEquals(2024, ano.getValueConverted());
        assertEquals(LocalDate.of(2024, 5, 1), ParamValueDTO.of("dia", InputType.DATE, "2024-05-01").getValueConverted());

        var lista = List.of(1, 2);
        // A list value comes back as the same list; no value converts to null.
        assertEquals(lista, ParamValueDTO.of("ids", InputType.INTEGER, lista).getValueConverted());
        assertNull(ParamValueDTO.of("vazio", InputType.INTEGER).getValueConverted());
        // Non-numeric text fails only when converted, with NumberFormatException.
        assertThrows(NumberFormatException.class, () -> ParamValueDTO.of("ano", InputType.INTEGER, "dois").getValueConverted());
    }

    @Test
    void valueIsPresentWhenGivenAutoFilledOrOptional() {
        var param = ParamValueDTO.of("exercicio", InputType.INTEGER);
        // A param that is not required counts as having a value even when empty.
        assertTrue(param.hasValue());
        param.setRequired(true);
        param.setSystemParamType(SystemParam.EXERCICIO);
        // Required with EXERCICIO and no value counts as missing, yet NOME_USUARIO counts as
        // present without a value.
        assertFalse(param.hasValue());
        param.setSystemParamType(SystemParam.NOME_USUARIO);
        assertTrue(param.hasValue());
        param.setSystemParamType(null);
        param.setValue(2024);
        assertTrue(param.hasValue());
    }

    @Test
    void inputTypesAndSystemParamsAreFound() {
        // DECIMAL keeps the scale: 1.50 stays 1.50.
        assertEquals(new BigDecimal("1.50"), InputType.DECIMAL.convert("1.50"));
        assertNull(InputType.DATE.convert(null));
        assertTrue(InputType.DATE.accept(Operator.LESSER_EQUAL));
        assertFalse(InputType.BOOLEAN.accept(Operator.GREATER));
        assertTrue(InputType.SELECT.isVarchar());
        assertFalse(InputType.DATE_INTERVAL.isVarchar());
        assertEquals(InputType.DATE, InputType.findByTipoAise("D"));
        // The unknown code X falls back to TEXT.
        assertEquals(InputType.TEXT, InputType.findByTipoAise("X"));

        assertEquals(Optional.of(SystemParam.NOME_USUARIO), SystemParam.findByName("nome_usuario"));
        // findByName finds NOME_USUARIO from nome_usuario and gives an empty Optional when nothing
        // matches.
        assertEquals(Optional.empty(), SystemParam.findByName("usuario"));
    }
}
