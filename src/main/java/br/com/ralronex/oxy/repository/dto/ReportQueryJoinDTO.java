/*
 * Links a parent query to a subquery by naming the parent field and the subquery field that must
 * match, as a plain Lombok bean with an id.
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
public class ReportQueryJoinDTO {

    private UUID id;
    private String joinParentFieldName;
    private String joinSubQueryFieldName;
}
