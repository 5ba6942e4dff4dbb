/*
 * Adds a name to the coded DTO. In JSON it is written as libelle, while the Java property stays
 * name.
 */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractIdentifiableCodableNamableAuditableDto extends AbstractIdentifiableCodableAuditableDto {

	@JsonbProperty(JSON_NAME)
	private String name;
	
	public static final String FIELD_NAME = "name";
	public static final String JSON_NAME = "libelle";
	
}
