/*
 * Client-side wrapper for the operation-imputation endpoints, mirroring the act client except for
 * the create payload. Each method wraps the service proxy call in a GetStringExecutor or
 * GetOneExecutor tagged with the endpoint's identifier constant, turning the JAX-RS Response into
 * a String or a typed DTO. Creation sends full ImputationDto objects with their flags, whereas
 * deletion by operation needs only imputation identifier strings. The four-argument overloads
 * build those DTOs and forward to the DTO-taking methods.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetStringExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.Response;

import java.util.Set;

@ApplicationScoped
public class OperationLineImputationClient extends AbstractOperationLineDetailsClient<OperationLineImputationService> {

	/**
	 * Passes the plain delete identifier up; delete below uses the inherited deleteIdentifier
	 * field to tag its executor.
	 */
	public OperationLineImputationClient() {
		super(OperationLineImputationService.DELETE_IDENTIFIER);
	}
	
	/**
	 * Narrows the inherited setter's return type for chaining; the cast succeeds only if the
	 * inherited method returns an OperationLineImputationClient instance.
	 */
	@Override
	public OperationLineImputationClient service(OperationLineImputationService service) {
		return (OperationLineImputationClient) super.service(service);
	}
	
	/**
	 * Success means 201 Created; the body comes back as a String.
	 */
	public String create(OperationLineImputationService.CreateRequestDto request) {
		return new GetStringExecutor(OperationLineImputationService.CREATE_IDENTIFIER).setExpectedResponseStatusCode(Response.Status.CREATED.getStatusCode()).execute(() -> service().create(request));
	}
	
	/**
	 * Each ImputationDto carries its own flags, and a null flag is passed on as null rather than
	 * false. Distinct objects with the same identifier are all kept, since ImputationDto has
	 * identity equality.
	 */
	public String create(String operationIdentifier,Set<OperationLineImputationService.CreateRequestDto.ImputationDto> imputations,String auditWho,String auditSession) {
		OperationLineImputationService.CreateRequestDto request = new OperationLineImputationService.CreateRequestDto();
		request.setOperationIdentifier(operationIdentifier);
		request.setImputations(imputations);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return create(request);
	}
	
	/**
	 * No expected status is set, so the executor's default success code applies.
	 */
	@Override
	public String delete(ByIdentifiersRequestDto request) {
		return new GetStringExecutor(deleteIdentifier).execute(() -> service().delete(request));
	}
	
	/**
	 * Expects 200 OK; unlike create, only the imputation identifiers are sent, as idsImputations.
	 */
	public String deleteByOperationIdentifierByImputationsIdentifiers(OperationLineImputationService.DeleteByOperationIdentifierByImputationsIdentifiersRequestDto request) {
		return new GetStringExecutor(OperationLineImputationService.DELETE_BY_OPERATION_IDENTIFIER_BY_IMPUTATIONS_IDENTIFIERS_IDENTIFIER).setExpectedResponseStatusCode(Response.Status.OK.getStatusCode())
				.execute(() -> service().deleteByOperationIdentifierByImputationsIdentifiers(request));
	}
	
	public String deleteByOperationIdentifierByImputationsIdentifiers(String operationIdentifier,Set<String> imputationsIdentifiers,String auditWho,String auditSession) {
		OperationLineImputationService.DeleteByOperationIdentifierByImputationsIdentifiersRequestDto request = new OperationLineImputationService.DeleteByOperationIdentifierByImputationsIdentifiersRequestDto();
		request.setOperationIdentifier(operationIdentifier);
		request.setImputationsIdentifiers(imputationsIdentifiers);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return deleteByOperationIdentifierByImputationsIdentifiers(request);
	}
	
	/**
	 * The response class lets the executor read the body into the typed DTO.
	 */
	public OperationLineImputationService.GetByOperationResponseDto getByOperationIdentifier(GetByParentIdentifierRequestDto request) {
		return new GetOneExecutor<OperationLineImputationService.GetByOperationResponseDto>(OperationLineImputationService.GetByOperationResponseDto.class,OperationLineImputationService.GET_BY_OPERATION_IDENTIFIER_IDENTIFIER)
				.execute(() -> service().getByOperationIdentifier(request));
	}
	
	/**
	 * Wraps the parent identifier and page in the shared GetByParentIdentifierRequestDto before
	 * forwarding.
	 */
	public OperationLineImputationService.GetByOperationResponseDto getByOperationIdentifier(String identifier,PageDto page,String auditWho,String auditSession) {
		GetByParentIdentifierRequestDto request = new GetByParentIdentifierRequestDto();
		request.setIdentifier(identifier);
		request.setPage(page);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return getByOperationIdentifier(request);
	}
}
