/*
 * Drives one closure operation from end to end and prints each answer. The identifier returned by
 * create is carried through every later call. The acts and imputations found by their codes become
 * the operation's lines, and those lines are listed back. After start, the operation is read again
 * and then found once more through a filter on STARTED.
 */
package ci.gouv.dgbf.system.closure.server.example;

import ci.gouv.dgbf.system.closure.server.api.ActClient;
import ci.gouv.dgbf.system.closure.server.api.ActDto;
import ci.gouv.dgbf.system.closure.server.api.ActService;
import ci.gouv.dgbf.system.closure.server.api.ImputationClient;
import ci.gouv.dgbf.system.closure.server.api.ImputationDto;
import ci.gouv.dgbf.system.closure.server.api.ImputationService;
import ci.gouv.dgbf.system.closure.server.api.OperationClient;
import ci.gouv.dgbf.system.closure.server.api.OperationDto;
import ci.gouv.dgbf.system.closure.server.api.OperationLineActClient;
import ci.gouv.dgbf.system.closure.server.api.OperationLineActService;
import ci.gouv.dgbf.system.closure.server.api.OperationLineImputationClient;
import ci.gouv.dgbf.system.closure.server.api.OperationLineImputationService;
import ci.gouv.dgbf.system.closure.server.api.OperationService;
import ci.gouv.dgbf.system.closure.server.api.OperationStatus;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.WebTarget;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.proxy.WebResourceFactory;

/**
 * The library in use : the five services are REST proxies to the closure server at the URL in the system property
 * closure.url (default http://localhost:8080/), handed to the clients, through which an operation is prepared and started.
 */
public class ClosureExample {

	public static void main(String[] args) {
		// This Jersey property turns off the client's checks of which HTTP methods may carry a
		// request body.
		Client client = ClientBuilder.newClient().property(ClientProperties.SUPPRESS_HTTP_COMPLIANCE_VALIDATION, true);
		WebTarget target = client.target(System.getProperty("closure.url", "http://localhost:8080/"));
		// Each proxy turns a call on its service interface into an HTTP request on the shared
		// target, following the interface's JAX-RS annotations. service(...) returns the client
		// itself, so each line yields a ready client.
		OperationClient operationClient = new OperationClient().service(WebResourceFactory.newResource(OperationService.class, target));
		ActClient actClient = new ActClient().service(WebResourceFactory.newResource(ActService.class, target));
		ImputationClient imputationClient = new ImputationClient().service(WebResourceFactory.newResource(ImputationService.class, target));
		OperationLineActClient operationLineActClient = new OperationLineActClient().service(WebResourceFactory.newResource(OperationLineActService.class, target));
		OperationLineImputationClient operationLineImputationClient = new OperationLineImputationClient()
				.service(WebResourceFactory.newResource(OperationLineImputationService.class, target));
		// These audit values are passed with every call below.
		String who = "exemple", session = "exemple-1";
		
		// The millisecond suffix gives each run its own operation code. Only the identifier of the
		// answer is kept, and every later call is keyed on it.
		String identifier = operationClient.create("CLOTURE-" + System.currentTimeMillis(), "Clôture de l'exercice 2026", who, session).getIdentifier();
		System.out.println("Opération créée : " + identifier);
		// The act lines are later created from the identifiers of these acts, not from their
		// codes.
		List<ActDto> acts = actClient.getByCodes(Set.of("ENG-2026-0001", "LIQ-2026-0001"), who, session);
		System.out.println("Actes : " + acts.stream().map(act -> act.getCode() + " " + act.getIdentifier()).toList());
		List<ImputationDto> imputations = imputationClient.getByCodes(Set.of("2026-22086010001-6221", "2026-22086010001-6232"), who, session);
		System.out.println("Imputations : " + imputations.stream().map(imputation -> imputation.getCode() + " " + imputation.getIdentifier()).toList());
		// Act lines take plain identifiers collected into a set. The reply text is printed.
		System.out.println(operationLineActClient.create(identifier, acts.stream().map(ActDto::getIdentifier).collect(Collectors.toSet()), who, session));
		// Imputation lines take request items instead, each carrying one identifier.
		System.out.println(operationLineImputationClient.create(identifier, imputations.stream()
				.map(imputation -> new OperationLineImputationService.CreateRequestDto.ImputationDto().setIdentifier(imputation.getIdentifier())).collect(Collectors.toSet()), who, session));
		// A null page is passed here; the tests expect a null page to list every line.
		System.out.println("Lignes d'actes : " + operationLineActClient.getByOperationIdentifier(identifier, null, who, session).getDatas().stream()
				.map(line -> line.getIdentifier() + " " + line.getActIdentifier()).toList());
		System.out.println("Lignes d'imputations : " + operationLineImputationClient.getByOperationIdentifier(identifier, null, who, session).getDatas().stream()
				.map(line -> line.getIdentifier() + " " + line.getImputationIdentifier()).toList());
		// The text returned by start is printed. The operation is then read again to show its
		// status and its counts.
		System.out.println(operationClient.start(identifier, who, session));
		OperationDto operation = operationClient.getByIdentifier(identifier, who, session);
		System.out.println("Opération " + operation.getCode() + " : " + operation.getStatus().name() + ", " + operation.getActCount() + " acte(s), "
				+ operation.getImputationCount() + " imputation(s)");
		// The filter sets only a status set, and the page is null.
		System.out.println("Opérations démarrées : " + operationClient.getByFilter(new OperationService.GetByFilterRequestDto.FilterDto().setStatuses(Set.of(OperationStatus.STARTED)),
				null, who, session).getDatas().stream().map(OperationDto::getCode).toList());
		// Closing the client ends the use of every proxy built on its target, so no call may
		// follow.
		client.close();
	}
	
}
