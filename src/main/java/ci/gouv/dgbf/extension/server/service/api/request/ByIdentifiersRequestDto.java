/*
 * An audited request carrying a set of identifiers, written in JSON under the plural identifiants.
 * The Set keeps each identifier only once.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public class ByIdentifiersRequestDto extends AbstractAuditedRequestJsonDto {

	@JsonbProperty(JSON_IDENTIFIERS)
	private Set<String> identifiers;
	
	public static final String FIELD_IDENTIFIERS = "identifiers";
	public static final String JSON_IDENTIFIERS = "identifiants";
	
}
