package br.com.ralronex.oxy.repository.dto;

import br.com.ralronex.console.dto.Modulo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.OneToMany;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReportMenuDTO {

	private UUID id;

	@NotBlank
	private String descricao;

	@NotNull
	private Modulo modulo;

	@NotBlank
	private String tenant;

	/**
	 * Excluded from JSON, equals, hashCode and toString so a child does not loop back through its
	 * parent and recurse endlessly.
	 */
	@JsonIgnore
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private ReportMenuDTO parentReportMenu;

	/**
	 * Only the children side is serialized, so each menu's JSON nests its descendants down the
	 * tree.
	 */
	@OneToMany(mappedBy = "parentReportMenu")
	private List<ReportMenuDTO> childrenReportMenu = new ArrayList<>();

}
