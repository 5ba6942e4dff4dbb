/*
 * Stand-in for the closure server, for trying and testing the clients: the acts of its catalogue.
 */
package ci.gouv.dgbf.system.closure.server.stub;

import ci.gouv.dgbf.extension.server.service.api.request.ByCodesRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.system.closure.server.api.ActDto;
import ci.gouv.dgbf.system.closure.server.api.ActService;

import jakarta.ws.rs.core.Response;

public class ActResource implements ActService {

	final Store store;
	
	ActResource(Store store) {
		this.store = store;
	}
	
	@Override
	public Response getByCodes(ByCodesRequestDto request) {
		return Response.ok(Store.select(store.acts, request.getCodes(), ActDto::getCode)).build();
	}
	
	@Override
	public Response getByIdentifiers(ByIdentifiersRequestDto request) {
		return Response.ok(Store.select(store.acts, request.getIdentifiers(), ActDto::getIdentifier)).build();
	}
	
	@Override
	public Response getByOperationIdentifier(GetByParentIdentifierRequestDto request) {
		GetByOperationResponseDto response = new GetByOperationResponseDto();
		response.setDatas(store.named(store.actLines, request.getIdentifier(), store.acts, request.getPage()));
		return Response.ok(response).build();
	}
	
}
