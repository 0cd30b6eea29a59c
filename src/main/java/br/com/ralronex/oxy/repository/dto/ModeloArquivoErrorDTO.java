/*
 * Validation result for a file model: the invalid SQL entries, starting as an empty list, and a
 * script-failure flag that starts false.
 */
package br.com.ralronex.oxy.repository.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ModeloArquivoErrorDTO {
    private List<String> invalidSQL = new ArrayList<>();
    private Boolean invalidScript = Boolean.FALSE;
}
