package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Asks for a page of what matches a filter of type F, held by the subclass.
 */
@Getter @Setter @Accessors(chain = true)
public abstract class AbstractGetByFilterRequestDto<F> extends AbstractAuditedRequestJsonDto {

	/**
	 * Every filter request carries the page here. The filter itself is left to the subclass.
	 */
	@JsonbProperty(JSON_PAGE)
	private PageDto page;
	
	public static final String FIELD_PAGE = "page";
	public static final String JSON_PAGE = "page";
	
}
