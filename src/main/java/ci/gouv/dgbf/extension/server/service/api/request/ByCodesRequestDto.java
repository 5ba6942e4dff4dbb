/*
 * An audited request carrying a set of codes under the JSON name codes. Because it is a Set, each
 * code is sent only once.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain = true)
public class ByCodesRequestDto extends AbstractAuditedRequestJsonDto {

	@JsonbProperty(JSON_CODES)
	private Set<String> codes;
	
	public static final String FIELD_CODES = "codes";
	public static final String JSON_CODES = "codes";
	
}
