/*
 * Holds one editor auto-complete entry built with Lombok's builder; its meta and caption getters
 * reformat the stored fields each time they are read.
 */
package br.com.ralronex.oxy.repository.dto;

import java.util.Objects;

import lombok.Builder;
import lombok.Data;

import org.apache.commons.lang3.ObjectUtils;

@Data
@Builder
public class EditorAutoCompleteDTO {

    private String prefixCaption;
    private String caption;
    private Integer score;
    private String meta;
    private String value;
    private String snippet;
    private String title;
    private String description;

    /**
     * A null meta stays null, and "x" is returned as ": x".
     */
    public String getMeta() {
        if (Objects.nonNull(meta)) {
            return ": " + meta;
        }
        return null;
    }

    /**
     * A prefix "db." with caption "users" gives "db.users", and a null prefix adds nothing.
     */
    public String getCaption() {
        return ObjectUtils.defaultIfNull(prefixCaption, "") + caption;
    }

}
