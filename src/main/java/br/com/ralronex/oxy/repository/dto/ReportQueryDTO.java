/*
 * Describes one report query for transfer and bean validation: a required name, an SQL or API
 * source, a target property name, a strategy defaulting to SINGLE, and lists of joins, mapped
 * parameters, nested subqueries and external images. Lombok generates the constructors, accessors,
 * equality and toString, and @Valid carries validation into the nested objects and list elements.
 */
package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.oxy.repository.enumerable.ReportQueryStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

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
public class ReportQueryDTO {

    private UUID id;
    @NotBlank
    private String name;

    @Valid
    private QuerySQLDTO query;

    @Valid
    private APIDTO api;

    private String propertyName;

    /**
     * Lombok names the accessors for this boolean isList() and setList().
     */
    private boolean isList = true;

    private ReportQueryStrategy strategy = ReportQueryStrategy.SINGLE;

    @Valid
    private List<ReportQueryJoinDTO> joins = new ArrayList<ReportQueryJoinDTO>();

    @Valid
    private List<ReportQueryMapParamDTO> mapParams = new ArrayList<ReportQueryMapParamDTO>();

    /**
     * Subqueries are of this same type, so validation and equality recurse through the whole query
     * tree.
     */
    @Valid
    private List<ReportQueryDTO> subQueries = new ArrayList<ReportQueryDTO>();

    private boolean global;

    private String reportName;

    @Valid
    private List<ReportQueryExternalImageDTO> externalImages = new ArrayList<ReportQueryExternalImageDTO>();


}
