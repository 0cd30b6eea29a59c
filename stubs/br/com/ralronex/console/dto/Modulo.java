/*
 * Stand-in for the maker's console library, which no registry serves: an unknown module and two
 * plain modules, with the members this library calls.
 */
package br.com.ralronex.console.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum Modulo {

    OXY_UNKNOWN("0", null),
    OXY("1", "oxy"),
    CONSOLE("2", "console");

    /**
     * The module's code as text, never null.
     */
    private final String value;

    /**
     * First path segment of the module's address; null when it has none.
     */
    private final String uri;
}
