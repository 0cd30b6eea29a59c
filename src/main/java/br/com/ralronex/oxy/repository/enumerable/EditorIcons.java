/*
 * Chooses an editor icon from a database type name and exposes it in separate parts: the icon's
 * code points, the padding character and the padding length. With the object JSON shape only those
 * three getters are serialized, and the type-name list stays internal.
 */
package br.com.ralronex.oxy.repository.enumerable;

import static com.fasterxml.jackson.annotation.JsonFormat.Shape.OBJECT;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@JsonFormat(shape = OBJECT)
public enum EditorIcons {

    DEFAULT(Arrays.asList(0xFFFD), 1, Collections.emptyList()),
    CLASS(Arrays.asList(0x232C), 1, Collections.emptyList()),
    ATTRIBUTE(Arrays.asList(0x2756), 1, Collections.emptyList()),
    FUNCTION(Arrays.asList(0x2A0D), 2, Collections.emptyList()),
    TABLE(Arrays.asList(0x25A6), 1, Arrays.asList("table", "schema")),
    OBJ(Arrays.asList(0xFFFC), 0, Collections.emptyList()),
    CHARACTER(Arrays.asList(0x1D43, 0x1D47, 0x1D9C), 0, Arrays.asList("bpchar", "uuid", "varchar", "text", "name")),
    BOOLEAN(Arrays.asList(0x1D47,0x1D52, 0x2E1), 1, Arrays.asList("bool")),
    NUMBER(Arrays.asList(0xB9, 0xB2, 0xB3), 1, Arrays.asList("numeric", "int", "float")),
    DATE(Arrays.asList(0x1D48, 0x1D43, 0x1D57, 0x1D49), 0, Arrays.asList("timestamptz", "timestamp", "time", "date", "timetz"));

    private static final int DEFAULT_SUFIXCOUNT = 3;

    private static final String SUFIX = " ";

    @Getter
    private List<Integer> charCodes;

    private Integer sufixCount;

    private List<String> udtNames;

    /**
     * The lookup is exact and case-sensitive, so "int4" or "float8" do not match "int" or "float"
     * and fall back to DEFAULT.
     */
    public static EditorIcons getEnumByMetaType(String value) {
        return Stream.of(EditorIcons.values())
                .filter(e -> e.udtNames.contains(value))
                .findFirst()
                .orElse(DEFAULT);
    }

    public String getSufixChar() {
        return SUFIX;
    }

    /**
     * Adds the shared base of 3 to each constant's own count, so NUMBER reports 4 and FUNCTION
     * reports 5.
     */
    public Integer getSufixCount(){
        return DEFAULT_SUFIXCOUNT + this.sufixCount;
    }

}
