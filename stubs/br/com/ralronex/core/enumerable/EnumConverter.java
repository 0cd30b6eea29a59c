/*
 * Stand-in for the maker's core library, which no registry serves: only the member this library
 * calls.
 */
package br.com.ralronex.core.enumerable;

/**
 * An enum that converts to a single value of type V.
 */
public interface EnumConverter<E extends Enum<E>, V> {

    V getValue();
}
