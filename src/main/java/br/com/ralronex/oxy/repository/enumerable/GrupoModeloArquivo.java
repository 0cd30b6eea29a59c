/*
 * Lists the file-model groups with their display descriptions; they are serialized as JSON objects
 * and read back from the constant name in the "value" property.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static com.fasterxml.jackson.annotation.JsonFormat.Shape.OBJECT;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

@JsonFormat(shape = OBJECT)
public enum GrupoModeloArquivo implements EnumConverter<GrupoModeloArquivo, String>
{

    BANCARIO("Bancário"),
    CONSIGNACAO("Consignação"),
    OBRIGACOES_FEDERAIS("Obrigações Federais"),
    TCE_PR_SIAP("TCE-PR (SIAP)");

    private final String descricao;

    GrupoModeloArquivo(final String descricao)
    {
        this.descricao = descricao;
    }

    @Override
    public String getValue()
    {
        return this.name();
    }

    public String getDescricao()
    {
        return descricao;
    }

    @JsonCreator
    public static GrupoModeloArquivo fromValue(@JsonProperty(value = "value") final String value)
    {
        // Compares against the exact constant name; an unknown or null value does not cause a
        // NullPointerException but ends in an IllegalArgumentException that names the value.
        return Arrays.stream(GrupoModeloArquivo.values())
                .filter(c -> c.getValue().equals(value))
                .findFirst().
                orElseThrow(() -> new IllegalArgumentException("GrupoModeloArquivo não encontrado com o valor "+value+"."));
    }
}
