/*
 * Pairs a parent query field with a subquery field for parameter mapping, as a plain Lombok bean
 * with an id.
 */
package br.com.ralronex.oxy.repository.dto;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@AllArgsConstructor
@ToString
@Setter
@EqualsAndHashCode
public class ReportQueryMapParamDTO {

    private UUID id;
    private String parentFieldName;
    private String subQueryFieldName;
}
