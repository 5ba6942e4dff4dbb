/*
 * The paging window sent with list requests. Its JSON names are premier for the first item and
 * taille for the size.
 */
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * A page : the index of its first item and its size.
 */
@Getter @Setter @Accessors(chain = true)
public class PageDto {

	/**
	 * Boxed Integer, so this field can be left null; JSON-B then leaves it out of the JSON by
	 * default.
	 */
	@JsonbProperty(JSON_FIRST)
	private Integer first;
	
	@JsonbProperty(JSON_SIZE)
	private Integer size;
	
	public static final String FIELD_FIRST = "first";
	public static final String FIELD_SIZE = "size";
	
	public static final String JSON_FIRST = "premier";
	public static final String JSON_SIZE = "taille";
	
}
