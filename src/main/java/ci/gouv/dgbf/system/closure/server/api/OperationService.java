/*
 * Declares the JSON over HTTP contract for operations under the "operations" path, where every
 * endpoint is a POST that takes a JSON body, including the two lookups, which send their
 * identifier or filter in the body instead of the URL. The create, start, stop and cancel methods
 * act on one operation. The two getters return either one OperationDto or a filtered list. The
 * nested classes define the request and response bodies. Only the two lookup methods carry an
 * OpenAPI operation id and a documented 200 response schema.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractGetByFilterRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByFilterResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

/**
 * The operation API
 */
@Path(OperationService.PATH)
@Tag(name = "Opération", description = "Gestion des opérations")
public interface OperationService {
    
    /**
     * Base path that each method's sub-path is joined to, so start is served at
     * operations/demarrage, and create, with "/", at the base path itself.
     */
    String PATH = "operations";
    
    String CREATE_IDENTIFIER = "CREATION_OPERATION";
    String CREATE_PATH = "/";
    
    String START_IDENTIFIER = "DEMARRAGE_OPERATION";
    String START_PATH = "demarrage";    
    
    String STOP_PATH = "arret";
    String CANCEL_PATH = "annulation"; 
    
    String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_OPERATION";
    String GET_BY_IDENTIFIER_PATH = "obtention-par-identifiant";
    String GET_BY_FILTER_IDENTIFIER = "OBTENTION_PAR_FILTRE_OPERATION";
    String GET_BY_FILTER_PATH = "obtention-par-filtre";
    
    /**
     * Create
     * @param request
     * @return response
     */
    @POST
    @Path(CREATE_PATH)
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response create(CreateRequestDto request);
    
    /**
     * Start the specified operation
     * @param request
     * @return statut
     */
    @POST
    @Path(START_PATH)
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response start(ByIdentifierRequestDto request);
    
    /**
     * Stop the specified operation
     * @param request
     * @return statut
     */
    @POST
    @Path(STOP_PATH)
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response stop(ByIdentifierRequestDto request);
    
    /**
     * Cancel the specified operation
     * @param request
     * @return statut
     */
    @POST
    @Path(CANCEL_PATH)
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    Response cancel(ByIdentifierRequestDto request);
    
    /**
     * Get by identifier
     * @param request
     * @return response
     */
    @POST
    @Path(GET_BY_IDENTIFIER_PATH)
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER)
    @APIResponse(
            responseCode = "200", 
            content = @Content(schema = @Schema(implementation = OperationDto.class))
    )
    Response getByIdentifier(ByIdentifierRequestDto request);
    
    /**
     * Get by filter
     * @param request
     * @return response
     */
    @POST
    @Path(GET_BY_FILTER_PATH)
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = GET_BY_FILTER_IDENTIFIER)
    @APIResponse(
            responseCode = "200", 
            content = @Content(schema = @Schema(implementation = GetByFilterResponseDto.class))
    )
    Response getByFilter(GetByFilterRequestDto request);
    
    /**
     * Fixes the order of properties in serialized JSON; auditWho and auditSession are not declared
     * in this class, so they are inherited.
     */
    @JsonbPropertyOrder({"reason","auditWho","code","auditSession"})
    @Getter @Setter @Accessors(chain=true) @ToString
    public static class CreateRequestDto extends AbstractAuditedRequestJsonDto {
        // Java and JSON names agree for code but not for reason, which travels as "motif".
        @JsonbProperty(JSON_CODE) private String code;
        @JsonbProperty(JSON_REASON) private String reason;
        
        // FIELD_ constants hold the Java field names and JSON_ constants the wire names, so
        // FIELD_REASON and JSON_REASON differ.
        public static final String FIELD_CODE = "code";
        public static final String FIELD_REASON = "reason";
        
        public static final String JSON_CODE = "code";
        public static final String JSON_REASON = "motif";
    }
    
    @Getter @Setter @Accessors(chain=true)
    public static class GetByFilterRequestDto extends AbstractGetByFilterRequestDto<GetByFilterRequestDto.FilterDto> {
        /**
         * Initialised eagerly, so a body without a "filtre" key still yields a non-null filter
         * whose statuses are null.
         */
        @JsonbProperty("filtre") FilterDto filter = new FilterDto();
        
        @Getter @Setter @Accessors(chain=true)
        public static class FilterDto {
            /**
             * Read from the "statut" key; being a Set, repeated statuses in the request collapse
             * to one entry.
             */
            @JsonbProperty("statut") Set<OperationStatus> statuses;
        }
    }
    
    public static class GetByFilterResponseDto extends AbstractGetByFilterResponseDto<OperationDto> {
        /**
         * The returned list is serialized under the "donnees" key.
         */
        @JsonbProperty("donnees") @Getter @Setter private List<OperationDto> datas;
        
    }
    
}
