/*
 * JAX-RS contract for the remote imputation resource mounted under "imputations". It has the same
 * three POST endpoints as the act service, each taking and returning JSON. Each endpoint has a
 * relative path and an operation identifier, and the identifier ends in "IMPUTATION" so that it
 * stays distinct from the act identifiers even though the paths are the same. ImputationClient
 * uses these identifiers to label its executors. The nested response type carries the paged
 * imputations returned for one operation.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.ByCodesRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByFilterResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(ImputationService.PATH)
@Tag(name = "Imputations", description = "Gestion des imputations")
public interface ImputationService {
		
	public static final String PATH = "imputations";
	
	/**
	 * The path strings are the same as in ActService, and they stay distinct only because each
	 * interface is mounted under its own PATH.
	 */
	public final static String GET_BY_CODES_PATH = "obtention-par-codes";
	public static final String GET_BY_CODES_IDENTIFIER = "OBTENTION_PAR_CODES_IMPUTATION";
	
	public final static String GET_BY_IDENTIFIERS_PATH = "obtention-par-identifiants";
	public static final String GET_BY_IDENTIFIERS_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANTS_IMPUTATION";
	  
	public final static String GET_BY_OPERATION_IDENTIFIER_PATH = "obtention-par-identifiant-operation";
	public static final String GET_BY_OPERATION_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_OPERATION_IMPUTATION";


	/**
	 * The result comes back as an untyped Response, and the schema annotation only documents that
	 * the body holds ImputationDto data.
	 */
	@Path(GET_BY_CODES_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_CODES_IDENTIFIER)
	@APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = ImputationDto.class)))
	Response getByCodes(ByCodesRequestDto request);
	
	/**
	 * Looks up imputations by a set of identifiers, and the request body carries that set together
	 * with audit values.
	 */
	@Path(GET_BY_IDENTIFIERS_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_IDENTIFIERS_IDENTIFIER)
	@APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = ImputationDto.class)))
	Response getByIdentifiers(ByIdentifiersRequestDto request);

	/**
	 * The request here names one parent operation and a page, rather than a set of codes or
	 * identifiers.
	 */
	@Path(GET_BY_OPERATION_IDENTIFIER_PATH)
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_OPERATION_IDENTIFIER_IDENTIFIER)
	@APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetByOperationResponseDto.class)))
	Response getByOperationIdentifier(GetByParentIdentifierRequestDto request);
	
	/**
	 * Binds the paged imputation list to the JSON key "donnees"; the remaining paging fields come
	 * from AbstractGetByFilterResponseDto.
	 */
	@Getter @Setter
	public static class GetByOperationResponseDto extends AbstractGetByFilterResponseDto<ImputationDto> {
	
	    @JsonbProperty("donnees")
	    private List<ImputationDto> datas;
	
	}
}
