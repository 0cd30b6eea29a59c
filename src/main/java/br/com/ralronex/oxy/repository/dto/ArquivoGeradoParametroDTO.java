/*
 * Holds one parameter of a generated file as a raw string plus a TipoCampo. getValor turns that
 * string into a typed value chosen by the TipoCampo. of builds an instance in one call. toString
 * and equals read the fields directly, so they show and compare the raw string, not the converted
 * value.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.TipoCampo;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.apache.commons.lang3.ObjectUtils;

@Data
@ToString(doNotUseGetters = true)
@EqualsAndHashCode(doNotUseGetters = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
@AllArgsConstructor
@NoArgsConstructor
public class ArquivoGeradoParametroDTO implements Serializable {

    Long id;

    String identificador;

    String valor;

    TipoCampo tipoCampo;

    LocalDateTime dataCadastro;

    LocalDateTime dataAlteracao;

    ArquivoGeradoDTO arquivoGerado;

    public Object getValor() {
        // A null tipoCampo makes the switch throw NullPointerException, so the type must be set
        // first.
        switch (this.tipoCampo) {
            case DATE:
                // The text must be an ISO date in yyyy-MM-dd form. A null value turns into
                // LocalDate.MAX.
                return LocalDate.parse(ObjectUtils.defaultIfNull(this.valor, LocalDate.MAX).toString());

            case NUMBER:
                // Numbers are returned as the raw string, which may be null.
                return this.valor;

            case TEXT:
                return ObjectUtils.defaultIfNull(this.valor, "");

            case BOOLEAN:
                // Only "true", in any case, gives true. Null or any other text gives false.
                return Boolean.parseBoolean(this.valor);

            default:
                // Any other TipoCampo constant gives null.
                return null;
        }
    }

    public static ArquivoGeradoParametroDTO of(Long id, String identificador, TipoCampo tipoCampo, String valor) {
        ArquivoGeradoParametroDTO dto = new ArquivoGeradoParametroDTO();

        dto.setId(id);
        dto.setIdentificador(identificador);
        dto.setTipoCampo(tipoCampo);
        dto.setValor(valor);

        return dto;
    }
}
