/*
 * Holds the request base shared by the act and imputation endpoints: it adds the operation
 * identifier, sent as idOperation, to the audited request fields, and its chained setter returns
 * this base type.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

public interface OperationLineDetailsService {

	@Getter @Setter @Accessors(chain = true)
	public static class AbstractRequestDto extends AbstractAuditedRequestJsonDto {
		
		@JsonbProperty(JSON_OPERATION_IDENTIFIER)
		private String operationIdentifier;

	    public static final String FIELD_OPERATION_IDENTIFIER = "operationIdentifier";
	    public static final String JSON_OPERATION_IDENTIFIER = "idOperation";
	}
}
