/*
 * Stand-in for the closure server, for trying and testing the clients: the in-memory store that its resources share,
 * with the catalogue of acts and imputations read from stubs/catalogue.json.
 */
package ci.gouv.dgbf.system.closure.server.stub;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;
import ci.gouv.dgbf.system.closure.server.api.ActDto;
import ci.gouv.dgbf.system.closure.server.api.ImputationDto;
import ci.gouv.dgbf.system.closure.server.api.OperationDto;
import ci.gouv.dgbf.system.closure.server.api.OperationStatus;

import jakarta.json.bind.JsonbBuilder;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class Store {

	/** A line of an operation : the act or the imputation that it names. */
	record Line(String identifier, String operationIdentifier, String detailIdentifier) {}
	
	public static class Catalogue {
		public List<ActDto> actes;
		public List<ImputationDto> imputations;
	}
	
	final Map<String, OperationDto> operations = new LinkedHashMap<>();
	final Map<String, Line> actLines = new LinkedHashMap<>();
	final Map<String, Line> imputationLines = new LinkedHashMap<>();
	final List<ActDto> acts;
	final List<ImputationDto> imputations;
	
	Store() {
		Catalogue catalogue = JsonbBuilder.create().fromJson(Store.class.getResourceAsStream("/catalogue.json"), Catalogue.class);
		acts = catalogue.actes;
		imputations = catalogue.imputations;
	}
	
	OperationDto operation(String identifier) {
		OperationDto operation = operations.get(identifier);
		if(operation == null)
			throw error(Status.NOT_FOUND, "Opération inconnue : " + identifier);
		return operation;
	}
	
	/** The operation with its counts of lines and its flags. */
	OperationDto read(OperationDto operation) {
		operation.setActCount(lines(actLines, operation.getIdentifier()).count());
		operation.setImputationCount(lines(imputationLines, operation.getIdentifier()).count());
		operation.setUpdatable(operation.getStatus() == OperationStatus.CREATED);
		operation.setProcessable(operation.getUpdatable() && operation.getActCount() + operation.getImputationCount() > 0);
		return operation;
	}
	
	void checkUpdatable(String operationIdentifier) {
		OperationDto operation = read(operation(operationIdentifier));
		if(!operation.getUpdatable())
			throw error(Status.BAD_REQUEST, "L'opération " + operation.getCode() + " (" + operation.getStatus() + ") n'est pas modifiable");
	}
	
	Stream<Line> lines(Map<String, Line> lines, String operationIdentifier) {
		return lines.values().stream().filter(line -> line.operationIdentifier().equals(operationIdentifier));
	}
	
	/** The identifiers of the acts or imputations that the operation's lines name. */
	Set<String> details(Map<String, Line> lines, String operationIdentifier) {
		return lines(lines, operationIdentifier).map(Line::detailIdentifier).collect(Collectors.toSet());
	}
	
	List<Line> lines(Map<String, Line> lines, String operationIdentifier, PageDto page) {
		operation(operationIdentifier);
		return page(lines(lines, operationIdentifier).toList(), page);
	}
	
	/** Adds a line for each detail of the catalogue that the operation doesn't hold yet. */
	int add(Map<String, Line> lines, String operationIdentifier, Collection<String> details, List<? extends AbstractIdentifiableAuditableDto> catalogue) {
		checkUpdatable(operationIdentifier);
		Set<String> known = catalogue.stream().map(AbstractIdentifiableAuditableDto::getIdentifier).collect(Collectors.toSet());
		details.stream().filter(detail -> !known.contains(detail)).findFirst().ifPresent(detail -> {
			throw error(Status.BAD_REQUEST, "Inconnu du catalogue : " + detail);
		});
		Set<String> held = details(lines, operationIdentifier);
		int count = 0;
		for(String detail : details)
			if(held.add(detail)) {
				Line line = new Line(UUID.randomUUID().toString(), operationIdentifier, detail);
				lines.put(line.identifier(), line);
				count++;
			}
		return count;
	}
	
	int delete(Map<String, Line> lines, Set<String> identifiers) {
		List<Line> found = identifiers.stream().map(lines::get).filter(Objects::nonNull).toList();
		found.forEach(line -> checkUpdatable(line.operationIdentifier()));
		return remove(lines, found);
	}
	
	int delete(Map<String, Line> lines, String operationIdentifier, Set<String> details) {
		checkUpdatable(operationIdentifier);
		return remove(lines, lines(lines, operationIdentifier).filter(line -> details.contains(line.detailIdentifier())).toList());
	}
	
	static int remove(Map<String, Line> lines, List<Line> found) {
		found.forEach(line -> lines.remove(line.identifier()));
		return found.size();
	}
	
	/** The details of the catalogue that the operation's lines name. */
	<T extends AbstractIdentifiableAuditableDto> List<T> named(Map<String, Line> lines, String operationIdentifier, List<T> catalogue, PageDto page) {
		operation(operationIdentifier);
		return page(select(catalogue, details(lines, operationIdentifier), T::getIdentifier), page);
	}
	
	static <T> List<T> select(List<T> catalogue, Set<String> values, Function<T, String> key) {
		return catalogue.stream().filter(item -> values != null && values.contains(key.apply(item))).toList();
	}
	
	static <T> List<T> page(List<T> items, PageDto page) {
		if(page == null)
			return items;
		Stream<T> stream = items.stream().skip(page.getFirst() == null ? 0 : page.getFirst());
		return (page.getSize() == null ? stream : stream.limit(page.getSize())).toList();
	}
	
	static Response text(Status status, String text) {
		return Response.status(status).entity(text).type(MediaType.TEXT_PLAIN).build();
	}
	
	static WebApplicationException error(Status status, String reason) {
		return new WebApplicationException(text(status, reason));
	}
	
}
