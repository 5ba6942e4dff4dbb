/*
 * Declares the JAX-RS contract under actes-operations for linking acts to an operation, together
 * with the JSON request and response bodies it exchanges. The client class calls these methods
 * through a proxy and pairs each with the matching identifier constant. Create and delete-by-acts
 * send the same shape, idOperation plus idsActes and the audit fields, while the plain delete
 * takes a ByIdentifiersRequestDto and the lookup returns a filtered list under donnees.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByFilterResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;

@Path(OperationLineActService.PATH)
public interface OperationLineActService {
	
	String PATH = "actes-operations";
	
	/**
	 * Each *_IDENTIFIER names an operation for the client executors; each *_PATH is resolved
	 * relative to PATH, so CREATE_PATH and DELETE_PATH both map to actes-operations itself and
	 * only the HTTP method tells them apart.
	 */
	String CREATE_IDENTIFIER = "CREATION_ACTES_OPERATION";
	String CREATE_PATH = "/";
	
	String DELETE_IDENTIFIER = "SUPRESSION_ACTES_OPERATION";
	String DELETE_PATH = "/";
	
	String DELETE_BY_OPERATION_IDENTIFIER_BY_ACTS_IDENTIFIERS_IDENTIFIER = "SUPRESSION_PAR_IDENTIFIANT_OPERATION_PAR_IDENTIFIANTS_ACTES_ACTES_OPERATION";
	String DELETE_BY_OPERATION_IDENTIFIER_BY_ACTS_IDENTIFIERS_PATH = "par-identifiant-operation-identifiants-actes";
		
	String GET_BY_OPERATION_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_OPERATION_ACTES_OPERATION";
	String GET_BY_OPERATION_IDENTIFIER_PATH = "obtention-par-identifiant-operation";
	
	@Path(CREATE_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response create(CreateRequestDto request);
	
	/**
	 * A DELETE carrying a JSON body; the identifiers to remove travel in the
	 * ByIdentifiersRequestDto rather than in the URL.
	 */
	@Path(DELETE_PATH)
	@DELETE
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response delete(ByIdentifiersRequestDto request);
	
	@Path(DELETE_BY_OPERATION_IDENTIFIER_BY_ACTS_IDENTIFIERS_PATH)
	@DELETE
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response deleteByOperationIdentifierByActsIdentifiers(DeleteByOperationIdentifierByActsIdentifiersRequestDto request);
	
	/**
	 * Lookup by operation is a POST, so the identifier, page and audit fields go in the body; only
	 * this method is described for OpenAPI, with a 200 schema.
	 */
	@Path(GET_BY_OPERATION_IDENTIFIER_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_OPERATION_IDENTIFIER_IDENTIFIER)
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = GetByOperationResponseDto.class)))
	Response getByOperationIdentifier(GetByParentIdentifierRequestDto filter);
	
	/**
	 * Chained setters let callers write setActsIdentifiers(ids).setOperationIdentifier(id); the
	 * reverse order fails to compile because the inherited setter returns the parent type.
	 */
	@Getter @Setter @Accessors(chain = true) @JsonbPropertyOrder({"operationIdentifier","idsActes","auditWho","auditSession"})
	public static class CreateRequestDto extends OperationLineDetailsService.AbstractRequestDto {
		
		@JsonbProperty(JSON_ACTS_IDENTIFIERS)
		private Set<String> actsIdentifiers;

	    public static final String FIELD_ACTS_IDENTIFIERS = "actsIdentifiers";
	    public static final String JSON_ACTS_IDENTIFIERS = "idsActes";
	}
	
	@Getter @Setter @Accessors(chain = true)
	public static class DeleteByOperationIdentifierByActsIdentifiersRequestDto extends OperationLineDetailsService.AbstractRequestDto {
		
		@JsonbProperty(JSON_ACTS_IDENTIFIERS)
		private Set<String> actsIdentifiers;

	    public static final String FIELD_ACTS_IDENTIFIERS = "actsIdentifiers";
	    public static final String JSON_ACTS_IDENTIFIERS = "idsActes";
	}
	
	/**
	 * Items of the lookup are read from and written to the donnees key; the remaining response
	 * fields come from the generic parent.
	 */
	@Getter @Setter
	public static class GetByOperationResponseDto extends AbstractGetByFilterResponseDto<OperationLineActDto> {
		
		@JsonbProperty(value = "donnees") private List<OperationLineActDto> datas;
	}
}
