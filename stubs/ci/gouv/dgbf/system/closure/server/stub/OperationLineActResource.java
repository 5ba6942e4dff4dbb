/*
 * Stand-in for the closure server, for trying and testing the clients: the act lines of its operations.
 */
package ci.gouv.dgbf.system.closure.server.stub;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByParentIdentifierRequestDto;
import ci.gouv.dgbf.system.closure.server.api.OperationLineActDto;
import ci.gouv.dgbf.system.closure.server.api.OperationLineActService;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

public class OperationLineActResource implements OperationLineActService {

	final Store store;
	
	OperationLineActResource(Store store) {
		this.store = store;
	}
	
	@Override
	public Response create(CreateRequestDto request) {
		int count = store.add(store.actLines, request.getOperationIdentifier(), request.getActsIdentifiers(), store.acts);
		return Store.text(Status.CREATED, count + " acte(s) ajouté(s)");
	}
	
	@Override
	public Response delete(ByIdentifiersRequestDto request) {
		return Store.text(Status.OK, store.delete(store.actLines, request.getIdentifiers()) + " ligne(s) supprimée(s)");
	}
	
	@Override
	public Response deleteByOperationIdentifierByActsIdentifiers(DeleteByOperationIdentifierByActsIdentifiersRequestDto request) {
		return Store.text(Status.OK, store.delete(store.actLines, request.getOperationIdentifier(), request.getActsIdentifiers()) + " ligne(s) supprimée(s)");
	}
	
	@Override
	public Response getByOperationIdentifier(GetByParentIdentifierRequestDto filter) {
		GetByOperationResponseDto response = new GetByOperationResponseDto();
		response.setDatas(store.lines(store.actLines, filter.getIdentifier(), filter.getPage()).stream().map(line -> {
			OperationLineActDto dto = new OperationLineActDto();
			dto.setIdentifier(line.identifier());
			dto.setOperationLineIdentifier(line.operationIdentifier());
			dto.setActIdentifier(line.detailIdentifier());
			return dto;
		}).toList());
		return Response.ok(response).build();
	}
	
}
