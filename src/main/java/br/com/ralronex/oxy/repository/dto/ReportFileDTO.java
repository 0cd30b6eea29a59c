package br.com.ralronex.oxy.repository.dto;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A file of a report; Jackson carries the content as Base64 text.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReportFileDTO {

	private UUID id;

	private String name;

	/**
	 * For example, the bytes {1, 2, 3} are written as the JSON text "AQID".
	 */
	private byte[] content;
}
