/*
 * Carries the rows, column metadata and error text of an SQL run, where each row maps column names
 * to values. getError puts an alias error ahead of any stored error, and getResult and getMetadata
 * return empty lists whenever getError is non-empty, so a caller sees either data or an error.
 */
package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class ResultSQLDTO {
    @JsonInclude(content = JsonInclude.Include.ALWAYS)
    private List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
    private List<ResultMetaDataDTO> metadata = new ArrayList<ResultMetaDataDTO>();
    private String error;
    
    public List<Map<String, Object>> getResult() {
        if(existsError()) {
            return Collections.emptyList();
        }
        return this.result;
    }
    public List<ResultMetaDataDTO> getMetadata() {
        if(existsError()) {
            return Collections.emptyList();
        }
        return this.metadata;
    }
    
    /**
     * Example: columns "id" and "?column?" with a null stored error give the alias message, so
     * getResult returns an empty list.
     */
    public String getError() {
        // a column without an alias comes back named "?column?"
        if(metadata.stream().map(ResultMetaDataDTO::getColumnName).anyMatch("?column?"::equals)) {
            return "ERROR: SQL aliases are required";
        }
        return this.error;
    }
    
    private boolean existsError() {
        // getError runs twice here, so the metadata scan is done twice for each call.
        return Objects.nonNull(getError()) && !getError().isEmpty();
    }
    
}
