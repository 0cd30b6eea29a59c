/*
 * Represents a time reference as an H:MM string and converts it to and from a decimal count of
 * hours. fromHora is the JSON entry point and getHora the JSON form. Both factories turn a dot
 * into a colon and cut a part after the separator longer than two digits down to two.
 * getBigDecimal turns minutes into a fraction of an hour, and fromDecimal turns the fraction back
 * into rounded minutes.
 */
package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ReferenciaHora implements Serializable {

  private static final double MINUTOS = 60D;
  private static final int SINGLE_DIGIT_MULTIPLIER = 10;
  private static final int ONE = 1;

  private String hora;

  @JsonValue
  public String getHora() {
    return hora;
  }

  public BigDecimal getBigDecimal() {
    return toBigDecimal(hora);
  }

  public boolean isMinutoValid() {
    // Needs a colon, or the index fails; "7:75" gives 75, which is not below 60, so the result is
    // false.
    var valorMinuto = Integer.parseInt(hora.split("[:]")[1]);
    return valorMinuto < MINUTOS;
  }

  private BigDecimal toBigDecimal(String horas) {
    var valorHora = Integer.valueOf(horas.split("[:]")[0]);
    var valorMinuto = minutoToDecimal(horas.split("[:]")[1]);
    // An int plus a double is a double, so 7:20 gives 7 + 0.333…, and BigDecimal.valueOf keeps
    // that double's full string form.
    return BigDecimal.valueOf(valorHora + valorMinuto);
  }

  /**
   * A single digit counts as tens, so "7:3" is read as 7:30: 3 * 10 / 60 = 0.5, the same as "7:30"
   * giving 30 / 60.
   */
  private double minutoToDecimal(String rawMinuto) {
    Double minutos;
    if (rawMinuto.length() == ONE) {
      minutos = Double.valueOf(rawMinuto) * SINGLE_DIGIT_MULTIPLIER;
    } else {
      minutos = Double.valueOf(rawMinuto);
    }
    return minutos / MINUTOS;
  }

  public static ReferenciaHora fromDecimal(BigDecimal bigDecimal) {
    ReferenciaHora referenciaHora = new ReferenciaHora();
    var rawValue = toHora(bigDecimal);
    if (haMuitosZerosAposAVirgula(rawValue)) {
      referenciaHora.hora = formatarZerosAposAVirgula(rawValue);
    } else {
      referenciaHora.hora = rawValue.replace(".", ":");
    }
    return referenciaHora;
  }

  private static String toHora(BigDecimal bigDecimal) {
    var raw = bigDecimal.toString();
    var hora = decimalToHora(raw.split("[.]")[0]);
    String minuto = "00";
    // A scale of zero, as in 8, means there are no fraction digits, so minutes stay "00".
    if (bigDecimal.scale() > 0) {
      minuto = decimalToMinuto(raw.split("[.]")[1]);
    }
    // A fraction just under one rounds to 60 minutes, which carry into the hour.
    if ("60".equals(minuto)) {
      hora = decimalToHora(String.valueOf(Integer.parseInt(hora) + 1));
      minuto = "00";
    }
    return String.format("%s:%s", hora, minuto);
  }

  /**
   * Pads a one-digit hour, so 8 becomes "08"; longer values pass unchanged.
   */
  private static String decimalToHora(String numeral) {
    if (numeral.length() == ONE) {
      return String.format("0%s", numeral);
    }
    return numeral;
  }

  private static String decimalToMinuto(String decimal) {
    // The fraction digits are read back as 0.xxx and scaled to minutes: 7.5 gives 0.5 * 60 = 30,
    // and 7.05 gives 3, padded to "03".
    var minutos = Double.valueOf(String.format("0.%s", decimal)) * MINUTOS;
    var result = Math.round(minutos);
    if (String.valueOf(result).length() == ONE) {
      return String.format("0%s", result);
    }
    return String.format("%d", result);
  }

  @JsonCreator
  public static ReferenciaHora fromHora(String value) {
    var referenciaHora = new ReferenciaHora();
    if (haMuitosZerosAposAVirgula(value)) {
      referenciaHora.hora = formatarZerosAposAVirgula(value);
    } else {
      referenciaHora.hora = value.replace(".", ":");
    }
    return referenciaHora;
  }

  private static String formatarZerosAposAVirgula(String rawValue) {
    String[] rawArr = rawValue.split("[.:]");
    var casasAntesDaVirgula = rawArr[0];
    var casasAposAVirgula = rawArr[1];
    // Truncates rather than rounds, so "7.456" becomes "7:45".
    casasAposAVirgula = casasAposAVirgula.substring(0, 2);
    return String.join(":", casasAntesDaVirgula, casasAposAVirgula);
  }

  private static boolean haMuitosZerosAposAVirgula(String value) {
    // Needs a dot or colon; a bare "7" has no second element and throws
    // ArrayIndexOutOfBoundsException.
    return value.split("[.:]")[1].length() > 2;
  }

}
