/*
 * Lombok generates getters, setters, both constructors, toString, and equals and hashCode over all
 * three fields, which lets Jackson read and write it.
 */
package br.com.ralronex.oxy.repository.dto;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * An image the report loads from a url.
 */
@NoArgsConstructor
@Getter
@AllArgsConstructor
@ToString
@Setter
@EqualsAndHashCode
public class ReportQueryExternalImageDTO {

    private UUID id;
    private String name;
    private String url;
}
