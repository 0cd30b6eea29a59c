/*
 * Turns one revision row into a revision number, a commit message, a date and a map of property
 * values.
 */
package br.com.ralronex.oxy.repository.dto;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class RevisionVersionedDTO {

    private Long revisionNumber;

    private String commitMessage;

    private Date revisionDate;

    private Map<String, Object> data;

    /**
     * rev[0..2] must be a Long, a String and a Date, or the casts throw. The remaining elements
     * pair by position with the comma-separated names in fields. For example, a rev of length 5
     * with "name,age" gives {name=rev[3], age=rev[4]}. Extra names are ignored, too few names
     * throw ArrayIndexOutOfBoundsException, and names are not trimmed, so "name, age" stores the
     * key " age".
     */
    public RevisionVersionedDTO(Object[] rev, String fields) {
        this.revisionNumber = (Long) rev[0];
        this.commitMessage = (String) rev[1];
        this.revisionDate = (Date) rev[2];
        Map<String, Object> dataObject = new HashMap<>();
        Object[] dataArray = Arrays.copyOfRange(rev, 3, rev.length);
        String[] propertyNames = fields.split(",");
        for (int i = 0; i < dataArray.length; i++) {
            dataObject.put(propertyNames[i], dataArray[i]);
        }
        this.data = dataObject;
    }


}
