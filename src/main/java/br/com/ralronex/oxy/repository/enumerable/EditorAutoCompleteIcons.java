/*
 * Picks an editor autocomplete icon from a database type name and renders it as the icon text
 * followed by a run of padding spaces.
 */
package br.com.ralronex.oxy.repository.enumerable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

@Getter
@AllArgsConstructor
public enum EditorAutoCompleteIcons {

    DEFAULT("\ufffd", 1, Collections.emptyList()),
    CLASS("⌬", 1, Collections.emptyList()),
    ATTRIBUTE("❖", 1, Collections.emptyList()),
    FUNCTION("⨍", 2, Collections.emptyList()),
    TABLE("▦", 1, Collections.emptyList()),
    OBJ("\ufffc", 0, Collections.emptyList()),
    CHARACTER("ᵃᵇᶜ", 0, Arrays.asList("bpchar", "uuid", "varchar", "text")),
    BOOLEAN("ᵇᵒˡ", 1, Arrays.asList("bool")),
    NUMBER("¹²³", 1, Arrays.asList("numeric", "int4")),
    DATE("ᵈᵃᵗᵉ", 0, Arrays.asList("timestamp", "time", "date"));

    private static final int DEFAULT_SUFIXCOUNT = 3;

    private static final String SUFIX = " ";

    private String icon;

    private Integer sufixCount;

    private List<String> metaTypes;

    /**
     * Matching against metaTypes is exact and case-sensitive, so a null or unlisted name such as
     * "int8" returns DEFAULT.
     */
    public static EditorAutoCompleteIcons getEnumByMetaType(String value) {
        return Stream.of(EditorAutoCompleteIcons.values())
                .filter(e -> e.getMetaTypes().contains(value))
                .findFirst()
                .orElse(DEFAULT);
    }

    /**
     * Pads with 3 plus sufixCount spaces, so FUNCTION yields its icon followed by 5 spaces and
     * CHARACTER by 3.
     */
    public String getValue(){
        return this.icon + StringUtils.repeat(SUFIX, DEFAULT_SUFIXCOUNT + this.sufixCount);
    }

}
