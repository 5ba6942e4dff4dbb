/*
 * Runs each client against its own server, which ClosureServer.start opens on a free port with a
 * new store, and reaches it through Jersey proxies of the five service interfaces. Helpers create
 * operations, build pages and turn results into sets, so the assertions do not depend on the order
 * the server returns. The tests cover an operation's life, its counts and flags, and filtering
 * with pages. They also cover looking up acts and imputations, adding and removing lines, and how
 * a refused call surfaces as an exception.
 */
package ci.gouv.dgbf.system.closure.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;
import ci.gouv.dgbf.system.closure.server.stub.ClosureServer;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The jobs of the clients, through services built as a caller builds them : REST proxies to the stand-in of the closure server.
 */
class ClosureClientsTest {

	static final String WHO = "christian", SESSION = "session-1";
	
	HttpServer server;
	Client client;
	/**
	 * The clients are built once per test instance. start hands each one a new proxy, since the
	 * server's port changes with every test.
	 */
	OperationClient operationClient = new OperationClient();
	ActClient actClient = new ActClient();
	ImputationClient imputationClient = new ImputationClient();
	OperationLineActClient operationLineActClient = new OperationLineActClient();
	OperationLineImputationClient operationLineImputationClient = new OperationLineImputationClient();
	
	@BeforeEach
	void start() {
		// Port 0 lets the system pick a free port, which getAddress then reports for the target
		// URL.
		server = ClosureServer.start(0);
		// This property turns off Jersey's checks of which HTTP methods may carry a request body.
		client = ClientBuilder.newClient().property(ClientProperties.SUPPRESS_HTTP_COMPLIANCE_VALIDATION, true);
		WebTarget target = client.target("http://localhost:" + server.getAddress().getPort() + "/");
		// Each proxy maps calls on its interface to HTTP requests on the target, following the
		// interface's JAX-RS annotations.
		operationClient.service(WebResourceFactory.newResource(OperationService.class, target));
		actClient.service(WebResourceFactory.newResource(ActService.class, target));
		imputationClient.service(WebResourceFactory.newResource(ImputationService.class, target));
		operationLineActClient.service(WebResourceFactory.newResource(OperationLineActService.class, target));
		operationLineImputationClient.service(WebResourceFactory.newResource(OperationLineImputationService.class, target));
	}
	
	@AfterEach
	void stop() {
		// The client is closed before the server stops. stop(0) ends at once, without waiting for
		// exchanges still in progress.
		client.close();
		server.stop(0);
	}
	
	/**
	 * Creates an operation whose reason is "Clôture " + code and returns its identifier. Act lines
	 * are added only when identifiers are given. Set.of throws IllegalArgumentException if the
	 * same identifier is passed twice.
	 */
	String create(String code, String... actsIdentifiers) {
		String identifier = operationClient.create(code, "Clôture " + code, WHO, SESSION).getIdentifier();
		if(actsIdentifiers.length > 0)
			operationLineActClient.create(identifier, Set.of(actsIdentifiers), WHO, SESSION);
		return identifier;
	}
	
	/**
	 * Maps each item to its key and collects the keys into a set, so the assertions ignore order
	 * and repeated keys.
	 */
	static <T> Set<String> set(List<T> items, Function<T, String> key) {
		return items.stream().map(key).collect(Collectors.toSet());
	}
	
	static PageDto page(int first, int size) {
		return new PageDto().setFirst(first).setSize(size);
	}
	
	@Test
	void createsAnOperation() {
		// A new operation reads back with its code, the reason the helper built, and status
		// CREATED.
		OperationDto operation = operationClient.getByIdentifier(create("OP-1"), WHO, SESSION);
		assertEquals("OP-1", operation.getCode());
		assertEquals("Clôture OP-1", operation.getReason());
		assertEquals(OperationStatus.CREATED, operation.getStatus());
	}
	
	@Test
	void startsThenStopsAndCancelsAnOperation() {
		// The operation is created with one act line, as is every operation these tests start.
		String identifier = create("OP-1", "ACTE-1");
		assertEquals("L'opération OP-1 est démarrée", operationClient.start(identifier, WHO, SESSION));
		assertEquals(OperationStatus.STARTED, operationClient.getByIdentifier(identifier, WHO, SESSION).getStatus());
		// stop and cancel go straight to the proxy, bypassing the client, with a request that sets
		// no audit fields. Their raw status of 200 is checked each time, while the status moves
		// from STARTED to STOPPED to CANCELLED.
		ByIdentifierRequestDto request = new ByIdentifierRequestDto().setIdentifier(identifier);
		assertEquals(200, operationClient.service().stop(request).getStatus());
		assertEquals(OperationStatus.STOPPED, operationClient.getByIdentifier(identifier, WHO, SESSION).getStatus());
		assertEquals(200, operationClient.service().cancel(request).getStatus());
		assertEquals(OperationStatus.CANCELLED, operationClient.getByIdentifier(identifier, WHO, SESSION).getStatus());
	}
	
	@Test
	void readsAnOperationWhoseCountsAndFlagsFollowItsLines() {
		String identifier = create("OP-1");
		OperationDto operation = operationClient.getByIdentifier(identifier, WHO, SESSION);
		// A fresh operation has no lines and is updatable but not processable.
		assertEquals(List.of(0L, 0L, true, false), List.of(operation.getActCount(), operation.getImputationCount(), operation.getUpdatable(), operation.getProcessable()));
		operationLineActClient.create(identifier, Set.of("ACTE-1", "ACTE-2"), WHO, SESSION);
		operationLineImputationClient.create(identifier, Set.of(new OperationLineImputationService.CreateRequestDto.ImputationDto().setIdentifier("IMPUTATION-1")), WHO, SESSION);
		operation = operationClient.getByIdentifier(identifier, WHO, SESSION);
		// Two act lines and one imputation line give counts 2 and 1 and make the operation
		// processable.
		assertEquals(List.of(2L, 1L, true, true), List.of(operation.getActCount(), operation.getImputationCount(), operation.getUpdatable(), operation.getProcessable()));
		operationClient.start(identifier, WHO, SESSION);
		operation = operationClient.getByIdentifier(identifier, WHO, SESSION);
		// Once started, the operation is neither updatable nor processable.
		assertEquals(List.of(false, false), List.of(operation.getUpdatable(), operation.getProcessable()));
	}
	
	@Test
	void findsOperationsByStatusWithAPage() {
		create("OP-1");
		// OP-2 and OP-3 are started while OP-1 stays CREATED, so the STARTED filter matches two
		// operations.
		operationClient.start(create("OP-2", "ACTE-1"), WHO, SESSION);
		operationClient.start(create("OP-3", "ACTE-1"), WHO, SESSION);
		OperationService.GetByFilterRequestDto.FilterDto started = new OperationService.GetByFilterRequestDto.FilterDto().setStatuses(Set.of(OperationStatus.STARTED));
		// The matches are OP-2 then OP-3. page(0, 1) keeps the first match. page(1, 5) skips one
		// match and, with only one left, returns OP-3 even though the size is 5.
		assertEquals(Set.of("OP-2"), set(operationClient.getByFilter(started, page(0, 1), WHO, SESSION).getDatas(), OperationDto::getCode));
		assertEquals(Set.of("OP-3"), set(operationClient.getByFilter(started, page(1, 5), WHO, SESSION).getDatas(), OperationDto::getCode));
		// A null filter and a null page return all three operations, whatever their status.
		assertEquals(Set.of("OP-1", "OP-2", "OP-3"), set(operationClient.getByFilter(null, null, WHO, SESSION).getDatas(), OperationDto::getCode));
	}
	
	@Test
	void looksUpActsAndListsAnOperationsActs() {
		List<ActDto> acts = actClient.getByCodes(Set.of("ENG-2026-0001", "MAN-2026-0001"), WHO, SESSION);
		// Looking up two codes returns both acts, each with its identifier and type.
		assertEquals(Set.of("ACTE-1:ENGAGEMENT", "ACTE-3:WARRANT"), set(acts, act -> act.getIdentifier() + ":" + act.getType()));
		// Looking up by identifiers gives back the matching acts, and their codes are compared.
		assertEquals(Set.of("LIQ-2026-0001", "OP-2026-0001"), set(actClient.getByIdentifiers(Set.of("ACTE-2", "ACTE-4"), WHO, SESSION), ActDto::getCode));
		String identifier = create("OP-1", "ACTE-1", "ACTE-3");
		assertEquals(Set.of("ACTE-1", "ACTE-3"), set(actClient.getByOperationIdentifier(identifier, null, WHO, SESSION).getDatas(), ActDto::getIdentifier));
		// page(1, 5) over the two act lines skips one and leaves a single act.
		assertEquals(1, actClient.getByOperationIdentifier(identifier, page(1, 5), WHO, SESSION).getDatas().size());
	}
	
	@Test
	void looksUpImputationsAndListsAnOperationsImputations() {
		List<ImputationDto> imputations = imputationClient.getByCodes(Set.of("2026-22086010001-6221", "2026-22086010002-6241"), WHO, SESSION);
		assertEquals(Set.of("IMPUTATION-1:6221", "IMPUTATION-3:6241"), set(imputations, imputation -> imputation.getIdentifier() + ":" + imputation.getEconomicNature()));
		assertEquals(Set.of("2026-22086010001-6232"), set(imputationClient.getByIdentifiers(Set.of("IMPUTATION-2"), WHO, SESSION), ImputationDto::getCode));
		String identifier = create("OP-1");
		operationLineImputationClient.create(identifier, Set.of(new OperationLineImputationService.CreateRequestDto.ImputationDto().setIdentifier("IMPUTATION-2"),
				new OperationLineImputationService.CreateRequestDto.ImputationDto().setIdentifier("IMPUTATION-4")), WHO, SESSION);
		assertEquals(Set.of("IMPUTATION-2", "IMPUTATION-4"), set(imputationClient.getByOperationIdentifier(identifier, null, WHO, SESSION).getDatas(), ImputationDto::getIdentifier));
		// page(0, 1) caps the two imputations at one.
		assertEquals(1, imputationClient.getByOperationIdentifier(identifier, page(0, 1), WHO, SESSION).getDatas().size());
	}
	
	@Test
	void addsListsAndRemovesAnOperationsActLines() {
		String identifier = create("OP-1");
		// All three acts are new, and the reply text reports the count.
		assertEquals("3 acte(s) ajouté(s)", operationLineActClient.create(identifier, Set.of("ACTE-1", "ACTE-2", "ACTE-3"), WHO, SESSION));
		// Adding an act that is already on the operation is expected to add none.
		assertEquals("0 acte(s) ajouté(s)", operationLineActClient.create(identifier, Set.of("ACTE-1"), WHO, SESSION));
		List<OperationLineActDto> lines = operationLineActClient.getByOperationIdentifier(identifier, null, WHO, SESSION).getDatas();
		assertEquals(Set.of("ACTE-1", "ACTE-2", "ACTE-3"), set(lines, OperationLineActDto::getActIdentifier));
		// Each line's getOperationLineIdentifier is expected to equal the operation's identifier.
		assertEquals(Set.of(identifier), set(lines, OperationLineActDto::getOperationLineIdentifier));
		// Indices 0, 1 and 2 pick three distinct lines, whatever order the server lists them in.
		// The last check expects only the third line to remain.
		OperationLineActDto first = lines.get(0);
		// The first line is removed by its own line identifier.
		assertEquals("1 ligne(s) supprimée(s)", operationLineActClient.delete(Set.of(first.getIdentifier()), WHO, SESSION));
		String second = lines.get(1).getActIdentifier();
		// The second line is removed by operation and act identifier instead, which exercises the
		// other delete path.
		assertEquals("1 ligne(s) supprimée(s)", operationLineActClient.deleteByOperationIdentifierByActsIdentifiers(identifier, Set.of(second), WHO, SESSION));
		assertEquals(Set.of(lines.get(2).getActIdentifier()), set(operationLineActClient.getByOperationIdentifier(identifier, null, WHO, SESSION).getDatas(), OperationLineActDto::getActIdentifier));
	}
	
	@Test
	void addsListsAndRemovesAnOperationsImputationLines() {
		String identifier = create("OP-1");
		// The three identifiers are wrapped in ImputationDto request items, which is the form the
		// imputation-line create takes in place of plain identifiers.
		Set<OperationLineImputationService.CreateRequestDto.ImputationDto> imputations = Set.of("IMPUTATION-1", "IMPUTATION-2", "IMPUTATION-3").stream()
				.map(imputation -> new OperationLineImputationService.CreateRequestDto.ImputationDto().setIdentifier(imputation)).collect(Collectors.toSet());
		assertEquals("3 imputation(s) ajoutée(s)", operationLineImputationClient.create(identifier, imputations, WHO, SESSION));
		List<OperationLineImputationDto> lines = operationLineImputationClient.getByOperationIdentifier(identifier, null, WHO, SESSION).getDatas();
		assertEquals(Set.of("IMPUTATION-1", "IMPUTATION-2", "IMPUTATION-3"), set(lines, OperationLineImputationDto::getImputationIdentifier));
		assertEquals(Set.of(identifier), set(lines, OperationLineImputationDto::getOperationLineIdentifier));
		assertEquals("1 ligne(s) supprimée(s)", operationLineImputationClient.delete(Set.of(lines.get(0).getIdentifier()), WHO, SESSION));
		String second = lines.get(1).getImputationIdentifier();
		assertEquals("1 ligne(s) supprimée(s)", operationLineImputationClient.deleteByOperationIdentifierByImputationsIdentifiers(identifier, Set.of(second), WHO, SESSION));
		// After two deletions, page(0, 5) over the single remaining line returns just that line.
		assertEquals(Set.of(lines.get(2).getImputationIdentifier()),
				set(operationLineImputationClient.getByOperationIdentifier(identifier, page(0, 5), WHO, SESSION).getDatas(), OperationLineImputationDto::getImputationIdentifier));
	}
	
	/**
	 * Expects a WebApplicationException with status 400. Its message must hold both the call's
	 * identifier and the server's reason, matching the "identifier : body" form that
	 * AbstractExecutor.execute builds. The message is shown if the check fails.
	 */
	static void assertRefused(String identifier, String reason, Executable call) {
		WebApplicationException exception = assertThrows(WebApplicationException.class, call);
		assertEquals(Response.Status.BAD_REQUEST.getStatusCode(), exception.getResponse().getStatus());
		assertTrue(exception.getMessage().contains(identifier) && exception.getMessage().contains(reason), exception.getMessage());
	}
	
	@Test
	void aRefusedCallThrowsWithTheCallsIdentifierAndTheServersReason() {
		// A blank code is refused at creation and reported under
		// OperationService.CREATE_IDENTIFIER.
		assertRefused(OperationService.CREATE_IDENTIFIER, "Le code de l'opération est obligatoire", () -> operationClient.create(" ", "motif", WHO, SESSION));
		String identifier = create("OP-1", "ACTE-1");
		operationClient.start(identifier, WHO, SESSION);
		// Starting an operation that is already started is refused. The reason names its current
		// status as DEMARREE.
		assertRefused(OperationService.START_IDENTIFIER, "L'opération OP-1 (DEMARREE) ne peut être démarrée", () -> operationClient.start(identifier, WHO, SESSION));
	}
	
}
