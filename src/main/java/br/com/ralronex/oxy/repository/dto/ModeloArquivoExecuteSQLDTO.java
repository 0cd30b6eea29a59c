package br.com.ralronex.oxy.repository.dto;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ModeloArquivoExecuteSQLDTO {
	private String sql = "";
    private List<ModeloArquivoParametroDTO> parametros = new ArrayList<>();
    private LocalDate dataOperacao;

    // Converte o valor de cada parâmetro conforme o tipo do campo antes de guardar a lista
    public void setParametros(List<ModeloArquivoParametroDTO> parametros) {
        // Mutates the caller's parameter objects in place; a null list or null tipoCampo throws.
        // Setting the same objects twice parses an already converted value.
        parametros.forEach(p -> p.setValor(p.getTipoCampo().parse(p.getValor())));
        this.parametros = parametros;
    }
}
