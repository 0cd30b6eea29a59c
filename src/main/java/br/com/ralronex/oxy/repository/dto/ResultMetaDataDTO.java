/*
 * Immutable pair of a column name and a column type, filled by the generated constructor.
 */
package br.com.ralronex.oxy.repository.dto;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public class ResultMetaDataDTO {
    private final String columnName;
    private final String columnType;
}
