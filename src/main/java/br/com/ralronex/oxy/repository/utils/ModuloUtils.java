/*
 * Works out which Modulo constant the current request belongs to by reading headers through
 * ContextHolder. getModulo first looks in the Referer query string for a parameter whose name
 * contains "modulo". If none is found, it matches the first path segment against each constant's
 * URI, and returns OXY_UNKNOWN when neither lookup finds a match. getModuloFromCodigoHeader
 * instead compares the MODULO header with each constant's value.
 */
package br.com.ralronex.oxy.repository.utils;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.core.web.request.ContextHolder;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ModuloUtils {

    public static Modulo getModulo() {
        String referer = ContextHolder.getHeaderValueStr("Referer");
        return findModuloByModuloReferer(referer)
                .or(() -> findModuloByResourceReferer(referer))
                .orElse(Modulo.OXY_UNKNOWN);
    }

    public static Modulo getModuloFromCodigoHeader() {
        // Both sides are left-padded with zeros to two characters, so a header of "3" matches a
        // value of "03".
        var modulo = StringUtils.leftPad(ContextHolder.getHeaderValue("MODULO"), 2, '0');
        return Arrays.stream(Modulo.values())
                .filter(m -> StringUtils.leftPad(m.getValue(), 2, '0').equals(modulo))
                .findFirst()
                .orElse(Modulo.OXY_UNKNOWN);
    }

    private static Optional<Modulo> findModuloByModuloReferer(String referer) {
        String params = Optional.ofNullable(referer)
                .map(r -> r.split("\\?"))
                .filter(path -> path.length > 1)
                .map(path -> path[1])
                .orElse("");

        // Only the first parameter whose name contains "modulo", in any case, is used. That
        // parameter yields empty when it has no "=".
        return Arrays.stream(params.split("&"))
                .filter(param -> param.toLowerCase().contains("modulo"))
                .findAny()
                .map(param -> param.split("="))
                .filter(splitP -> splitP.length > 1)
                .flatMap(splitP -> findModulo(splitP[1]));
    }

    private static Optional<Modulo> findModulo(String descricao) {
        // Matching uses the exact constant name, and an unknown name throws
        // NoSuchElementException, which propagates out of getModulo.
        var modulo = Arrays.stream(Modulo.values())
                .filter(m -> m.name().equals(descricao))
                .findAny().orElseThrow(() -> new NoSuchElementException(String.format("Módulo %s não encontrado", descricao)));
        return Optional.of(modulo);
    }

    private static Optional<Modulo> findModuloByResourceReferer(String referer) {
        Pattern pattern = Pattern.compile("https?://[^/]+/([^/?]+)(/|\\\\?|$)");
        Matcher matcher = pattern.matcher(Optional.ofNullable(referer).orElse(""));
        if (!matcher.find()) return Optional.empty();
        String resource = matcher.group(1);
        return Arrays.stream(Modulo.values())
                .filter(m -> resource.equals(m.getUri()))
                .findAny();
    }
}
