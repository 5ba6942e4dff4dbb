/*
 * Stand-in for the closure server, for trying and testing the clients: its operations.
 */
package ci.gouv.dgbf.system.closure.server.stub;

import static ci.gouv.dgbf.system.closure.server.api.OperationStatus.CANCELLED;
import static ci.gouv.dgbf.system.closure.server.api.OperationStatus.CREATED;
import static ci.gouv.dgbf.system.closure.server.api.OperationStatus.STARTED;
import static ci.gouv.dgbf.system.closure.server.api.OperationStatus.STOPPED;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.system.closure.server.api.OperationDto;
import ci.gouv.dgbf.system.closure.server.api.OperationService;
import ci.gouv.dgbf.system.closure.server.api.OperationStatus;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import java.util.List;
import java.util.Set;
import java.util.UUID;

public class OperationResource implements OperationService {

	final Store store;
	
	OperationResource(Store store) {
		this.store = store;
	}
	
	@Override
	public Response create(CreateRequestDto request) {
		String code = request.getCode();
		if(code == null || code.isBlank())
			throw Store.error(Status.BAD_REQUEST, "Le code de l'opération est obligatoire");
		if(store.operations.values().stream().anyMatch(operation -> operation.getCode().equals(code)))
			throw Store.error(Status.BAD_REQUEST, "Le code " + code + " est déjà utilisé");
		OperationDto operation = new OperationDto();
		operation.setIdentifier(UUID.randomUUID().toString());
		operation.setCode(code);
		operation.setReason(request.getReason());
		operation.setStatus(CREATED);
		store.operations.put(operation.getIdentifier(), operation);
		return Response.status(Status.CREATED).entity(new CreateResponseDto().setIdentifier(operation.getIdentifier())).build();
	}
	
	@Override
	public Response start(ByIdentifierRequestDto request) {
		OperationDto operation = store.read(store.operation(request.getIdentifier()));
		return change(operation, operation.getProcessable(), STARTED, "démarrée");
	}
	
	@Override
	public Response stop(ByIdentifierRequestDto request) {
		OperationDto operation = store.operation(request.getIdentifier());
		return change(operation, operation.getStatus() == STARTED, STOPPED, "arrêtée");
	}
	
	@Override
	public Response cancel(ByIdentifierRequestDto request) {
		OperationDto operation = store.operation(request.getIdentifier());
		return change(operation, Set.of(CREATED, STOPPED).contains(operation.getStatus()), CANCELLED, "annulée");
	}
	
	Response change(OperationDto operation, boolean allowed, OperationStatus status, String done) {
		if(!allowed)
			throw Store.error(Status.BAD_REQUEST, "L'opération " + operation.getCode() + " (" + operation.getStatus() + ") ne peut être " + done);
		operation.setStatus(status);
		return Store.text(Status.OK, "L'opération " + operation.getCode() + " est " + done);
	}
	
	@Override
	public Response getByIdentifier(ByIdentifierRequestDto request) {
		return Response.ok(store.read(store.operation(request.getIdentifier()))).build();
	}
	
	@Override
	public Response getByFilter(GetByFilterRequestDto request) {
		Set<OperationStatus> statuses = request.getFilter().getStatuses();
		List<OperationDto> found = store.operations.values().stream().filter(operation -> statuses == null || statuses.isEmpty() || statuses.contains(operation.getStatus()))
				.map(store::read).toList();
		GetByFilterResponseDto response = new GetByFilterResponseDto();
		response.setDatas(Store.page(found, request.getPage()));
		return Response.ok(response).build();
	}
	
}
