/*
 * Application-scoped client that calls the remote act service and turns its raw JAX-RS responses
 * into typed results. Each request-based method wraps one service call in a lambda and runs it
 * through an executor labelled with that endpoint's operation identifier from ActService. The
 * executor is GetActsExecutor for lists and GetOneExecutor for the paged response. Each
 * convenience overload builds the request DTO from plain arguments plus audit values and delegates
 * to its request-based twin.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetManyExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.ByCodesRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.GenericType;

import java.util.List;
import java.util.Set;

@ApplicationScoped
public class ActClient extends AbstractClient<ActService> {
	
	/**
	 * Overridden only to narrow the return type, so a caller can chain setting the service with
	 * further ActClient calls without casting.
	 */
	@Override
	public ActClient service(ActService service) {
	    return (ActClient) super.service(service);
	}
	  
	/**
	 * The lambda defers service().getByCodes until the executor runs it, so the executor receives
	 * the raw Response and the operation identifier together.
	 */
	public List<ActDto> getByCodes(ByCodesRequestDto request) {
	    return new GetActsExecutor(ActService.GET_BY_CODES_IDENTIFIER).execute(()->service().getByCodes(request));
	}
	
	/**
	 * The codes set goes into the request as given; this method does not filter or check it for
	 * null or emptiness.
	 */
	public List<ActDto> getByCodes(Set<String> codes,String auditWho,String auditSession) {
	    ByCodesRequestDto request = new ByCodesRequestDto();
	    request.setCodes(codes);
	    request.setAuditWho(auditWho);
	    request.setAuditSession(auditSession);
	    return getByCodes(request);
	}
	
	  
	public List<ActDto> getByIdentifiers(ByIdentifiersRequestDto request) {
	    return new GetActsExecutor(ActService.GET_BY_IDENTIFIERS_IDENTIFIER).execute(()->service().getByIdentifiers(request));
	}
	
	public List<ActDto> getByIdentifiers(Set<String> identifiers,String auditWho,String auditSession) {
	    ByIdentifiersRequestDto request = new ByIdentifiersRequestDto();
	    request.setIdentifiers(identifiers);
	    request.setAuditWho(auditWho);
	    request.setAuditSession(auditSession);
	    return getByIdentifiers(request);
	}  
	 
	  
	/**
	 * The single-object executor takes a plain Class because GetByOperationResponseDto is a
	 * concrete non-generic type, unlike the list endpoints.
	 */
	public ActService.GetByOperationResponseDto getByOperationIdentifier(GetByParentIdentifierRequestDto request) {
	    return new GetOneExecutor<ActService.GetByOperationResponseDto>(ActService.GetByOperationResponseDto.class,ActService.GET_BY_OPERATION_IDENTIFIER_IDENTIFIER).execute(() -> service().getByOperationIdentifier(request));
	}
	
	/**
	 * The page argument is copied into the request as given, alongside the parent operation
	 * identifier.
	 */
	public ActService.GetByOperationResponseDto getByOperationIdentifier(String identifier, PageDto page,String auditWho,String auditSession) {
	    GetByParentIdentifierRequestDto request = new GetByParentIdentifierRequestDto();
	    request.setIdentifier(identifier);
	    request.setPage(page);
	    request.setAuditWho(auditWho);
	    request.setAuditSession(auditSession);
	
	    return getByOperationIdentifier(request);
	}
	   
	/**
	 * The anonymous GenericType subclass keeps the full List<ActDto> type at runtime, which a
	 * plain class literal cannot express because of erasure.
	 */
	class GetActsExecutor extends GetManyExecutor<ActDto> {
	
	    GetActsExecutor(String identifier) {
	        super(new GenericType<List<ActDto>>() {
	        }, identifier);
	    }
	
	}
	
}
