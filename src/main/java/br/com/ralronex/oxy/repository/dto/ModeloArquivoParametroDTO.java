/*
 * Holds one named, typed parameter of a file model and returns its value already parsed by its
 * field type. Three factories build it: with a raw value, without one, or copied from a
 * generated-file parameter, which carries over identifier, type and value but leaves nome null.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.TipoCampo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ModeloArquivoParametroDTO {
  private String identificador;
  private String nome;
  private TipoCampo tipoCampo;
  private Object valor;

  /**
   * Parses on every read, so tipoCampo must be set first or this throws NullPointerException;
   * Lombok's generated toString, equals and hashCode go through this getter by default too.
   */
  public Object getValor() {
    return tipoCampo.parse(valor);
  }

  public static ModeloArquivoParametroDTO of(String identificador, String nome, TipoCampo tipoCampo, Object valor) {
    var dto = new ModeloArquivoParametroDTO();
    dto.setIdentificador(identificador);
    dto.setNome(nome);
    dto.setTipoCampo(tipoCampo);
    dto.setValor(valor);
    return dto;
  }

  public static ModeloArquivoParametroDTO of(ArquivoGeradoParametroDTO arquivoGeradoParametro) {
    var dto = new ModeloArquivoParametroDTO();
    dto.setIdentificador(arquivoGeradoParametro.getIdentificador());
    dto.setTipoCampo(arquivoGeradoParametro.getTipoCampo());
    dto.setValor(arquivoGeradoParametro.getValor());
    return dto;
  }

  public static ModeloArquivoParametroDTO of(String identificador, String nome, TipoCampo tipoCampo) {
    var dto = new ModeloArquivoParametroDTO();
    dto.setIdentificador(identificador);
    dto.setNome(nome);
    dto.setTipoCampo(tipoCampo);
    return dto;
  }

}
