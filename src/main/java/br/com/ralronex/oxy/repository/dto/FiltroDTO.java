/*
 * Describes one filter field: its caption, input type, SQL fragment, variable, operator and
 * entered value, with Lombok generating the remaining accessors and constructors. Because toString
 * and equals read fields directly, the range check in getValue runs only when getValue itself is
 * called. Callers test completeness with isValid and operator fit with inputTypeAcceptOperator,
 * and they get the SQL operator text from getOperador.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.InputType;
import br.com.ralronex.oxy.repository.enumerable.Operator;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString(doNotUseGetters = true)
@EqualsAndHashCode(doNotUseGetters = true)
@NoArgsConstructor
@AllArgsConstructor
public class FiltroDTO {

    private UUID id;

    @NotNull(message = "Campo nome deve ser preenchido")
    private String name;
    @NotNull(message = "Campo caption deve ser preenchido")
    private String caption;

    @Enumerated(EnumType.STRING)
    private InputType inputType;

    @NotNull(message = "Campo SQL deve ser preenchido")
    private String campoSql;
    private String variavel;

    private String defaultValue;
    private boolean multiplosValores;
    private boolean obrigatorio;
    private Object value;
    @Enumerated(EnumType.STRING)
    private Operator operator;
    private String maxValue;

    public boolean isValid() {
        return Objects.nonNull(this.variavel) && Objects.nonNull(this.campoSql);
    }

    /**
     * A missing operator falls back to EQUAL before its SQL text is read.
     */
    public String getOperador() {
        return Optional.ofNullable(this.getOperator()).orElse(Operator.EQUAL).getSqlOperator();
    }

    public boolean inputTypeAcceptOperator() {
        // With no operator there is nothing to check, so any input type is accepted.
        if (Objects.isNull(this.getOperator())) {
            return true;
        }

        return this.getInputType().accept(this.getOperator());
    }

    public Object getValue() {
        // A date range arrives as "date|date"; the number of days between them may not exceed maxValue
        if (Objects.nonNull(this.maxValue) && Objects.nonNull(this.value)) {
            // EQUAL or no operator reads the pair as start|end, and any other operator swaps the
            // two halves.
            boolean isEqual = Operator.EQUAL.equals(Optional.ofNullable(operator).orElse(Operator.EQUAL));
            String[] valueArray = this.value.toString().split("\\|");
            String firstDate = isEqual ? valueArray[0] : valueArray[1];
            String lastDate = isEqual ? valueArray[1] : valueArray[0];

            // Example: two dates 30 days apart pass with maxValue "30" and throw with "29". An end
            // before the start gives negative days and passes.
            long days = ChronoUnit.DAYS.between(LocalDate.parse(firstDate), LocalDate.parse(lastDate));
            // A maxValue that is not an integer makes parseInt throw NumberFormatException.
            if (days > Integer.parseInt(this.maxValue)) {
                throw new DateTimeException(String.format("As datas informadas nos campos '%s Inicial' e '%s Final' excedem o valor máximo permitido de %s dia(s).", caption, caption, maxValue));
            }
        }

        return this.value;
    }

}
