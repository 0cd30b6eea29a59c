/*
 * Carries an SQL statement with named parameters and a timeout, and derives the parameter names
 * from the SQL text with Spring's named-parameter parser. getEmptyMapSqlParameterSource builds on
 * those names to give a parameter source with each one bound to null.
 */
package br.com.ralronex.oxy.repository.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;
import java.util.stream.Collectors;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

import org.springframework.data.annotation.Transient;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterUtils;

@Data
public class QuerySQLDTO {

  /**
   * Starting value of timeout for every instance, whichever constructor is used.
   */
  public static final int DEFAULT_TIMEOUT = 240;

  @NotEmpty
  private String sql;
  private Integer timeout = DEFAULT_TIMEOUT;

  public QuerySQLDTO() {
  }

  public QuerySQLDTO(String sql) {
    this.sql = sql;
  }

  @Transient
  public Collection<String> getParams() {
    // Parses the statement, lists its parameters in order, then collects the names into a set, so
    // a name used twice, like :id in two places, appears once.
    return NamedParameterUtils.buildSqlParameterList(NamedParameterUtils.parseSqlStatement(sql),
        new MapSqlParameterSource()).stream().map(SqlParameter::getName).collect(Collectors.toSet());
  }

  @JsonIgnore
  public MapSqlParameterSource getEmptyMapSqlParameterSource() {
    var mapSqlParameterSource = new MapSqlParameterSource();
    // Binding every name to null lets each placeholder resolve, so the query can run before any
    // caller value is supplied.
    getParams().forEach(p -> mapSqlParameterSource.addValue(p, null));
    return mapSqlParameterSource;
  }
}
