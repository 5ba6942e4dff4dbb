/*
 * Stand-in for the closure server, for trying and testing the clients: the imputation lines of its operations.
 */
package ci.gouv.dgbf.system.closure.server.stub;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.system.closure.server.api.OperationLineImputationDto;
import ci.gouv.dgbf.system.closure.server.api.OperationLineImputationService;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

public class OperationLineImputationResource implements OperationLineImputationService {

	final Store store;
	
	OperationLineImputationResource(Store store) {
		this.store = store;
	}
	
	@Override
	public Response create(CreateRequestDto request) {
		int count = store.add(store.imputationLines, request.getOperationIdentifier(),
				request.getImputations().stream().map(CreateRequestDto.ImputationDto::getIdentifier).toList(), store.imputations);
		return Store.text(Status.CREATED, count + " imputation(s) ajoutée(s)");
	}
	
	@Override
	public Response delete(ByIdentifiersRequestDto request) {
		return Store.text(Status.OK, store.delete(store.imputationLines, request.getIdentifiers()) + " ligne(s) supprimée(s)");
	}
	
	@Override
	public Response deleteByOperationIdentifierByImputationsIdentifiers(DeleteByOperationIdentifierByImputationsIdentifiersRequestDto request) {
		return Store.text(Status.OK, store.delete(store.imputationLines, request.getOperationIdentifier(), request.getImputationsIdentifiers()) + " ligne(s) supprimée(s)");
	}
	
	@Override
	public Response getByOperationIdentifier(GetByParentIdentifierRequestDto filter) {
		GetByOperationResponseDto response = new GetByOperationResponseDto();
		response.setDatas(store.lines(store.imputationLines, filter.getIdentifier(), filter.getPage()).stream().map(line -> {
			OperationLineImputationDto dto = new OperationLineImputationDto();
			dto.setIdentifier(line.identifier());
			dto.setOperationLineIdentifier(line.operationIdentifier());
			dto.setImputationIdentifier(line.detailIdentifier());
			return dto;
		}).toList());
		return Response.ok(response).build();
	}
	
}
