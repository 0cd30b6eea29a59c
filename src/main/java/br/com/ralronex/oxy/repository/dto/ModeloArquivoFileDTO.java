/*
 * Holds file bytes and a name, and supplies a default extension.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ModeloArquivoFileDTO {
	private static final String DEFAULT_FILE_TYPE = "txt";
    private byte[] content;
    private String fileName;

    /**
     * For example, "relatorio" becomes "relatorio.txt" and "dados.csv" is unchanged. A null
     * fileName throws NullPointerException.
     */
    public String getFileName() {
		if (fileName.contains(".")) {
			return fileName;
		}
		return fileName + "." + DEFAULT_FILE_TYPE;
	}
    
    // Extensão do arquivo, incluindo o ponto; sem extensão devolve o nome inteiro
    public String getMetaData() {
    	if (fileName.contains(".")) {
    		// The split uses the last dot, so "a.tar.gz" gives ".gz".
    		return fileName.substring(fileName.lastIndexOf('.'));
    	}
    	return fileName;
    }
}
