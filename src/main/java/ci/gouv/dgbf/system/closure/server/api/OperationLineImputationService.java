/*
 * Declares the JAX-RS contract under imputations-operations for linking imputations to an
 * operation, plus the JSON bodies it uses. Its four methods and identifier constants line up one
 * to one with the imputation client's calls. The create body differs from the act service: instead
 * of bare identifiers it carries a set of imputation objects. Each has an identifiant and two
 * optional Boolean flags, built from an abstract base that holds the flags and the imputations
 * JSON name.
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

@Path(OperationLineImputationService.PATH)
public interface OperationLineImputationService {
	
	String PATH = "imputations-operations";
	
	String CREATE_IDENTIFIER = "CREATION_IMPUTATIONS_OPERATION";
	String CREATE_PATH = "/";
	
	String DELETE_IDENTIFIER = "SUPRESSION_IMPUTATIONS_OPERATION";
	String DELETE_PATH = "/";
	
	/**
	 * Each *_PATH is relative to PATH; create and the plain delete share imputations-operations
	 * itself, split only by POST versus DELETE.
	 */
	String DELETE_BY_OPERATION_IDENTIFIER_BY_IMPUTATIONS_IDENTIFIERS_IDENTIFIER = "SUPRESSION_PAR_IDENTIFIANT_OPERATION_PAR_IDENTIFIANTS_IMPUTATIONS_IMPUTATIONS_OPERATION";
	String DELETE_BY_OPERATION_IDENTIFIER_BY_IMPUTATIONS_IDENTIFIERS_PATH = "par-identifiant-operation-identifiants-imputations";
		
	String GET_BY_OPERATION_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_OPERATION_IMPUTATIONS_OPERATION";
	String GET_BY_OPERATION_IDENTIFIER_PATH = "obtention-par-identifiant-operation";
	
	@Path(CREATE_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response create(CreateRequestDto request);
	
	@Path(DELETE_PATH)
	@DELETE
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response delete(ByIdentifiersRequestDto request);
	
	@Path(DELETE_BY_OPERATION_IDENTIFIER_BY_IMPUTATIONS_IDENTIFIERS_PATH)
	@DELETE
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	Response deleteByOperationIdentifierByImputationsIdentifiers(DeleteByOperationIdentifierByImputationsIdentifiersRequestDto request);
	
	/**
	 * Lookup is a POST with the filter in the body, and the only method given an OpenAPI operation
	 * id and 200 schema.
	 */
	@Path(GET_BY_OPERATION_IDENTIFIER_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_OPERATION_IDENTIFIER_IDENTIFIER)
	@APIResponse(responseCode = "200",content = @Content(schema = @Schema(implementation = GetByOperationResponseDto.class)))
	Response getByOperationIdentifier(GetByParentIdentifierRequestDto filter);
	
	/**
	 * Interface members are implicitly public and static, so this class is usable as a base
	 * outside the interface; it adds no field of its own, only the nested flag holder and the
	 * imputations key names.
	 */
	abstract class AbstractCreateRequestDto extends OperationLineDetailsService.AbstractRequestDto {
		
		/**
		 * Both flags are Boolean objects, so a request may leave either unset as null rather than
		 * false.
		 */
		public static abstract class AbstractImputationDto {
			@JsonbProperty(value = "deverouillerTousLesActes") @Getter @Setter private Boolean unlockAllActs;
			@JsonbProperty(value = "permettreCreationNouvelActe") @Getter @Setter private Boolean enableNewActCreation;
		}

	    public static final String FIELD_IMPUTATIONS = "imputations";
	    public static final String JSON_IMPUTATIONS = "imputations";
	}
	
	@Getter @Setter @Accessors(chain = true) @JsonbPropertyOrder({"operationIdentifier","imputations","auditWho","auditSession"})
	public static class CreateRequestDto extends AbstractCreateRequestDto {
		
		public static class ImputationDto extends AbstractCreateRequestDto.AbstractImputationDto {			
			/**
			 * The chained setter returns ImputationDto, but the inherited flag setters are not
			 * chained, so they must be called as separate statements.
			 */
			@JsonbProperty(value = "identifiant") @Getter @Setter @Accessors(chain = true) private String identifier;
		}
		
		// No equals or hashCode is defined on ImputationDto or its base, so this set keeps two
		// objects with the same identifier.
		@JsonbProperty(JSON_IMPUTATIONS) @Getter @Setter private Set<ImputationDto> imputations;
	}
	
	@Getter @Setter @Accessors(chain = true)
	public static class DeleteByOperationIdentifierByImputationsIdentifiersRequestDto extends OperationLineDetailsService.AbstractRequestDto {
		
		@JsonbProperty(JSON_IMPUTATIONS_IDENTIFIERS)
		private Set<String> imputationsIdentifiers;

	    public static final String FIELD_IMPUTATIONS_IDENTIFIERS = "imputationsIdentifiers";
	    public static final String JSON_IMPUTATIONS_IDENTIFIERS = "idsImputations";
	}
	
	@Getter @Setter
	public static class GetByOperationResponseDto extends AbstractGetByFilterResponseDto<OperationLineImputationDto> {
		
		@JsonbProperty(value = "donnees") private List<OperationLineImputationDto> datas;
	}
}
