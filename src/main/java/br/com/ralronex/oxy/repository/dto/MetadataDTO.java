package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.DataType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Name and type of a field an API returns.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MetadataDTO {

    private String name;
    /**
     * Written inside an API's fieldsMetaData when a report definition is serialized.
     */
    private DataType dataType;
}
