/*
 * Client-side wrapper that calls the remote operation-act endpoints and turns each JAX-RS Response
 * into a plain result. Every call reaches the remote side through the proxy returned by the
 * inherited service() accessor. Each call runs inside an executor tagged with that endpoint's
 * identifier constant. The four-argument overloads only pack loose arguments into the request DTO
 * and forward to the DTO-taking method, so each endpoint's status check sits in one place.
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
public class OperationLineActClient extends AbstractOperationLineDetailsClient<OperationLineActService> {

	/**
	 * Hands the plain delete identifier to the superclass; delete below tags its executor with the
	 * inherited deleteIdentifier field.
	 */
	public OperationLineActClient() {
		super(OperationLineActService.DELETE_IDENTIFIER);
	}
	
	/**
	 * Narrows the inherited setter's return type so chained calls keep this class; the cast
	 * succeeds only if the inherited method returns an OperationLineActClient instance.
	 */
	@Override
	public OperationLineActClient service(OperationLineActService service) {
		return (OperationLineActClient) super.service(service);
	}
	
	/**
	 * Sets 201 Created as the expected status, unlike both delete calls, and returns the body read
	 * as a String.
	 */
	public String create(OperationLineActService.CreateRequestDto request) {
		return new GetStringExecutor(OperationLineActService.CREATE_IDENTIFIER).setExpectedResponseStatusCode(Response.Status.CREATED.getStatusCode()).execute(() -> service().create(request));
	}
	
	/**
	 * Null arguments are set on the DTO unchanged; no check happens before the request is sent.
	 */
	public String create(String operationIdentifier,Set<String> actsIdentifiers,String auditWho,String auditSession) {
		OperationLineActService.CreateRequestDto request = new OperationLineActService.CreateRequestDto();
		request.setOperationIdentifier(operationIdentifier);
		request.setActsIdentifiers(actsIdentifiers);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return create(request);
	}
	
	/**
	 * No expected status is set here, so the executor's own default decides which response counts
	 * as success.
	 */
	@Override
	public String delete(ByIdentifiersRequestDto request) {
		return new GetStringExecutor(deleteIdentifier).execute(() -> service().delete(request));
	}
	
	/**
	 * Expects 200 OK and asks to remove only the links between the given operation and the listed
	 * acts.
	 */
	public String deleteByOperationIdentifierByActsIdentifiers(OperationLineActService.DeleteByOperationIdentifierByActsIdentifiersRequestDto request) {
		return new GetStringExecutor(OperationLineActService.DELETE_BY_OPERATION_IDENTIFIER_BY_ACTS_IDENTIFIERS_IDENTIFIER).setExpectedResponseStatusCode(Response.Status.OK.getStatusCode())
				.execute(() -> service().deleteByOperationIdentifierByActsIdentifiers(request));
	}
	
	public String deleteByOperationIdentifierByActsIdentifiers(String operationIdentifier,Set<String> actsIdentifiers,String auditWho,String auditSession) {
		OperationLineActService.DeleteByOperationIdentifierByActsIdentifiersRequestDto request = new OperationLineActService.DeleteByOperationIdentifierByActsIdentifiersRequestDto();
		request.setOperationIdentifier(operationIdentifier);
		request.setActsIdentifiers(actsIdentifiers);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return deleteByOperationIdentifierByActsIdentifiers(request);
	}
	
	/**
	 * Passing the response class lets the executor read the JSON body into a
	 * GetByOperationResponseDto, whose items arrive under donnees.
	 */
	public OperationLineActService.GetByOperationResponseDto getByOperationIdentifier(GetByParentIdentifierRequestDto request) {
		return new GetOneExecutor<OperationLineActService.GetByOperationResponseDto>(OperationLineActService.GetByOperationResponseDto.class,OperationLineActService.GET_BY_OPERATION_IDENTIFIER_IDENTIFIER)
				.execute(() -> service().getByOperationIdentifier(request));
	}
	
	/**
	 * Wraps the parent identifier and page in the shared GetByParentIdentifierRequestDto before
	 * forwarding.
	 */
	public OperationLineActService.GetByOperationResponseDto getByOperationIdentifier(String identifier,PageDto page,String auditWho,String auditSession) {
		GetByParentIdentifierRequestDto request = new GetByParentIdentifierRequestDto();
		request.setIdentifier(identifier);
		request.setPage(page);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return getByOperationIdentifier(request);
	}
}
