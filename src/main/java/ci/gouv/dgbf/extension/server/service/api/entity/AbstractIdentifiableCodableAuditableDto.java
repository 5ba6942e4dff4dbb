/*
 * Adds a code to the identifiable DTO. The Java property and its JSON name are both code.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractIdentifiableCodableAuditableDto extends AbstractIdentifiableAuditableDto {

	@JsonbProperty(JSON_CODE)
	private String code;
	
	public static final String FIELD_CODE = "code";
	public static final String JSON_CODE = "code";
	
}
