/*
 * Application-scoped client for the remote operation service, covering creation, starting,
 * filtered search and lookup by identifier. Each request-based method hands a deferred service
 * call to the executor that suits its result. CreateExecutor returns a CreateResponseDto,
 * GetStringExecutor returns the start result as a String, and GetOneExecutor decodes a single
 * typed object. Every convenience overload only fills a request DTO with its arguments and audit
 * values before delegating, so each call's executor choice lives in one method.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.client.executor.CreateExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetStringExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class OperationClient extends AbstractClient<OperationService> {
	
	/**
	 * Returns the narrower OperationClient type so that a call which sets the service can be
	 * chained with operation calls.
	 */
	@Override
	public OperationClient service(OperationService service) {
	    return (OperationClient) super.service(service);
	}
	
	/**
	 * CreateExecutor is used here instead of a get executor, and it returns a CreateResponseDto
	 * rather than the created OperationDto.
	 */
	public CreateResponseDto create(OperationService.CreateRequestDto request) {
	    return new CreateExecutor(OperationService.CREATE_IDENTIFIER).execute(()->service().create(request));
	}
	
	/**
	 * The code and reason are the only business fields set on the create request, and audit values
	 * are attached the same way as in the other calls.
	 */
	public CreateResponseDto create(String code,String reason,String auditWho,String auditSession) {
		OperationService.CreateRequestDto request = new OperationService.CreateRequestDto();
		  request.setCode(code);
		  request.setReason(reason);
		  request.setAuditWho(auditWho);
		  request.setAuditSession(auditSession);
		
		return create(request);
	}
	
	/**
	 * Starting takes only the identifier of an existing operation, and the result comes back as a
	 * String through GetStringExecutor.
	 */
	public String start(ByIdentifierRequestDto request) {
	    return new GetStringExecutor(OperationService.START_IDENTIFIER).execute(()->service().start(request));
	}
	
	public String start(String identifier,String auditWho,String auditSession) {
		ByIdentifierRequestDto request = new ByIdentifierRequestDto();
		  request.setIdentifier(identifier);
		  request.setAuditWho(auditWho);
		  request.setAuditSession(auditSession);
		
		return start(request);
	}
	
	/**
	 * The filter response is a concrete nested type, so GetOneExecutor is given its Class together
	 * with the filter operation identifier.
	 */
	public OperationService.GetByFilterResponseDto getByFilter(OperationService.GetByFilterRequestDto request) {
	    return new GetOneExecutor<OperationService.GetByFilterResponseDto>(OperationService.GetByFilterResponseDto.class,OperationService.GET_BY_FILTER_IDENTIFIER).execute(() -> service().getByFilter(request));
	}
	
	/**
	 * The filter and page are placed on the request as given, with no defaults, so any default
	 * paging is left to the service.
	 */
	public OperationService.GetByFilterResponseDto getByFilter(OperationService.GetByFilterRequestDto.FilterDto filter, PageDto page,String auditWho,String auditSession) {
	    OperationService.GetByFilterRequestDto request = new OperationService.GetByFilterRequestDto();
	    request.setFilter(filter);
	    request.setPage(page);
	    request.setAuditWho(auditWho);
	    request.setAuditSession(auditSession);
	
	    return getByFilter(request);
	}
	
	/**
	 * The single operation is decoded straight into OperationDto, which carries its status, flags
	 * and counts.
	 */
	public OperationDto getByIdentifier(ByIdentifierRequestDto request) {
	    return new GetOneExecutor<OperationDto>(OperationDto.class,OperationService.GET_BY_IDENTIFIER_IDENTIFIER).execute(() -> service().getByIdentifier(request));
	}
	
	/**
	 * Assembles a ByIdentifierRequestDto the same way as start does, but sends it to the lookup
	 * endpoint instead.
	 */
	public OperationDto getByIdentifier(String identifier,String auditWho,String auditSession) {
	    ByIdentifierRequestDto request = new ByIdentifierRequestDto();
	    request.setIdentifier(identifier);
	    request.setAuditWho(auditWho);
	    request.setAuditSession(auditSession);
	    return getByIdentifier(request);
	}
	
}
