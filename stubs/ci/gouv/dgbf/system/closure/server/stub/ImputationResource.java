/*
 * Stand-in for the closure server, for trying and testing the clients: the imputations of its catalogue.
 */
package ci.gouv.dgbf.system.closure.server.stub;

import ci.gouv.dgbf.extension.server.service.api.request.ByCodesRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.system.closure.server.api.ImputationDto;
import ci.gouv.dgbf.system.closure.server.api.ImputationService;

import jakarta.ws.rs.core.Response;

public class ImputationResource implements ImputationService {

	final Store store;
	
	ImputationResource(Store store) {
		this.store = store;
	}
	
	@Override
	public Response getByCodes(ByCodesRequestDto request) {
		return Response.ok(Store.select(store.imputations, request.getCodes(), ImputationDto::getCode)).build();
	}
	
	@Override
	public Response getByIdentifiers(ByIdentifiersRequestDto request) {
		return Response.ok(Store.select(store.imputations, request.getIdentifiers(), ImputationDto::getIdentifier)).build();
	}
	
	@Override
	public Response getByOperationIdentifier(GetByParentIdentifierRequestDto request) {
		GetByOperationResponseDto response = new GetByOperationResponseDto();
		response.setDatas(store.named(store.imputationLines, request.getIdentifier(), store.imputations, request.getPage()));
		return Response.ok(response).build();
	}
	
}
