/*
 * Formats report values as text for each display format and records which totalizers each format
 * forbids. apply turns the value into a string and passes it, with the mask, to the constant's
 * formatting function. Each function returns the input string unchanged when parsing or formatting
 * throws, so a bad value is shown as it is rather than failing.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static br.com.ralronex.oxy.repository.enumerable.TotalizerType.CONTAGEM;
import static br.com.ralronex.oxy.repository.enumerable.TotalizerType.CONTAGEM_DISTINTA;
import static br.com.ralronex.oxy.repository.enumerable.TotalizerType.MEDIA;
import static br.com.ralronex.oxy.repository.enumerable.TotalizerType.SOMA;
import static com.fasterxml.jackson.annotation.JsonFormat.Shape.OBJECT;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BinaryOperator;
import java.util.stream.Collectors;

import javax.swing.text.MaskFormatter;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

@Getter
@JsonFormat(shape = OBJECT)
@RequiredArgsConstructor
public enum Format implements EnumConverter<Format, String> {

    /**
     * Uses the currency format of the JVM default locale, so the symbol and separators depend on
     * where the code runs.
     */
    MONEY("Monetário", Arrays.asList(CONTAGEM, CONTAGEM_DISTINTA), (param, mask) -> {
        try {
            return NumberFormat.getCurrencyInstance().format(new BigDecimal(param));
        }catch (Exception e){
            return param;
        }
    }),
    /**
     * Expects input as yyyy-MM-dd and swaps the mask letters A and D for y and d, so "DD/MM/AAAA"
     * becomes "dd/MM/yyyy"; a null mask throws inside the try and the input is returned.
     */
    DATA("Data", Arrays.asList(SOMA, MEDIA, CONTAGEM_DISTINTA, CONTAGEM), (param, mask) -> {
        try {
            var data = new SimpleDateFormat("yyyy-MM-dd").parse(param);
            return new SimpleDateFormat(mask.replaceAll("A", "y").replaceAll("D", "d")).format(data);
        }catch (Exception e){
            return param;
        }
    }),
    /**
     * TEXT lists every TotalizerType as not permitted, so totalizacaoPermitida is false for all of
     * them.
     */
    TEXTO("Texto", Arrays.asList(TotalizerType.values()), (param, mask) -> param),
    NUMERICO("Numérico", Arrays.asList(CONTAGEM, CONTAGEM_DISTINTA), (param, mask) -> {

        try {

            if(StringUtils.isEmpty(param)){
                return param;
            }

            // With no usable mask, one '#' is used per character, so "12345" gets "#####" and
            // comes back unchanged.
            var defaultMask = Arrays.stream(param.split(""))
                    .map(a -> "#")
                    .collect(Collectors.joining());

            var resultingMask = Optional.ofNullable(mask)
                    .filter(StringUtils::isNoneBlank)
                    .orElse(defaultMask);

            var formatter = new MaskFormatter(resultingMask);
            // Only digits, parentheses, hyphen and space are accepted, so a value containing
            // letters throws and the raw input is returned.
            formatter.setValidCharacters("1234567890()- ");
            // The value holds only the placeholder characters and the formatter inserts the mask's
            // literals, so "12345" with mask "###-##" becomes "123-45".
            formatter.setValueContainsLiteralCharacters(false);

            return formatter.valueToString(param);

        }catch (Exception e){
            return param;
        }
    });

    private final String descricao;

    @JsonIgnore
    private final List<TotalizerType> totalizersNaoPermitidos;

    @JsonIgnore
    private final BinaryOperator<String> execute;

    public String getValue() {
        return this.name();
    }

    public String getLabel(){
        return this.descricao;
    }

    @JsonCreator
    public static Format create(@JsonProperty(value = "value") String value) {
        return valueOf(value);
    }

    public String apply(Object data, String mask) {

        // Null data gives an empty string instead of reaching the formatting function.
        if(Objects.isNull(data)){
            return "";
        }

        return execute.apply(data.toString(), mask);
    }

    public boolean totalizacaoPermitida(TotalizerType totalizerType) {
        return !this.totalizersNaoPermitidos.contains(totalizerType);
    }

}
