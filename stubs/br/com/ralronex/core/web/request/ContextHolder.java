/*
 * Stand-in for the maker's core library, which no registry serves: only the members this library
 * calls.
 */
package br.com.ralronex.core.web.request;

import java.util.Optional;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Reads the headers of the request that the current thread serves.
 */
public class ContextHolder {

    private static final String EXERCICIO = "EXERCICIO";

    /**
     * The header's text, or null without a request or without that header.
     */
    public static String getHeaderValue(String header) {
        return Optional.ofNullable(RequestContextHolder.getRequestAttributes())
                .filter(ServletRequestAttributes.class::isInstance)
                .map(attributes -> ((ServletRequestAttributes) attributes).getRequest().getHeader(header))
                .orElse(null);
    }

    public static String getHeaderValueStr(String header) {
        return getHeaderValue(header);
    }

    /**
     * The header EXERCICIO as an int, 0 when absent.
     */
    public static int getHeaderValueExercicio() {
        return Optional.ofNullable(getHeaderValue(EXERCICIO)).map(Integer::parseInt).orElse(0);
    }
}
