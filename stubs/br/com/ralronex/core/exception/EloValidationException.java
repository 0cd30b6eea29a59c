/*
 * Stand-in for the maker's core library, which no registry serves: only the member this library
 * calls.
 */
package br.com.ralronex.core.exception;

/**
 * Unchecked exception for a validation that failed, carrying the message shown to the user.
 */
public class EloValidationException extends RuntimeException {

    public EloValidationException(String message) {
        super(message);
    }
}
