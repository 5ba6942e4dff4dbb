package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Asks for a page of what belongs to the parent of the given identifier.
 */
@Getter @Setter @Accessors(chain = true)
public class GetByParentIdentifierRequestDto extends ByIdentifierRequestDto {

	/**
	 * The parent is the inherited identifier. The page sits beside it in the JSON under "page".
	 */
	@JsonbProperty(JSON_PAGE)
	private PageDto page;
	
	public static final String FIELD_PAGE = "page";
	public static final String JSON_PAGE = "page";
	
}
