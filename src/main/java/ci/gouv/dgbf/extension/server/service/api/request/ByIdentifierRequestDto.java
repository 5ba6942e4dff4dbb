/*
 * An audited request carrying one identifier, written in JSON as identifiant. This is the same
 * name that the identifiable DTOs use.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public class ByIdentifierRequestDto extends AbstractAuditedRequestJsonDto {

	@JsonbProperty(JSON_IDENTIFIER)
	private String identifier;
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String JSON_IDENTIFIER = "identifiant";
	
}
