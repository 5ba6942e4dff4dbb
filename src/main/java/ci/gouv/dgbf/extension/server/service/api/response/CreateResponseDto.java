package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The answer to a creation : the identifier of what was created.
 */
@Getter @Setter @Accessors(chain = true)
public class CreateResponseDto {

	/**
	 * Read from the key "identifiant". Later calls refer to what was created by this value.
	 */
	@JsonbProperty(JSON_IDENTIFIER)
	private String identifier;
	
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String JSON_IDENTIFIER = "identifiant";
	
}
