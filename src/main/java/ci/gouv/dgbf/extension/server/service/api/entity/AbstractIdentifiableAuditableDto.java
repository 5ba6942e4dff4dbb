/*
 * Base of the DTOs. The identifier travels in JSON as identifiant, while FIELD_IDENTIFIER names
 * the Java property.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractIdentifiableAuditableDto {

	@JsonbProperty(JSON_IDENTIFIER)
	private String identifier;
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String JSON_IDENTIFIER = "identifiant";
	
}
