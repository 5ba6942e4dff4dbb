/*
 * Base DTO for detail records that belong to an operation line, adding the parent line's
 * identifier to the inherited identifiable and auditable fields.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter @NoArgsConstructor
public abstract class AbstractOperationLineDetailsDto extends AbstractIdentifiableAuditableDto {

	/**
	 * On the wire the field is named "idLigneOperation", while the FIELD constant keeps the Java
	 * property name for code that refers to it by name.
	 */
	@JsonbProperty(JSON_OPERATION_LINE_IDENTIFIER)
    private String operationLineIdentifier;
    
	public static final String FIELD_OPERATION_LINE_IDENTIFIER = "operationLineIdentifier";
	public static final String JSON_OPERATION_LINE_IDENTIFIER = "idLigneOperation";
	
}
