/*
 * Wraps one service call. It runs the supplied call and checks the response status against the
 * expected code, which is 200 unless a setter or subclass changes it. On a mismatch it throws a
 * WebApplicationException that carries the identifier, the response body and the status. Otherwise
 * the subclass's read turns the entity into T.
 */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.util.function.Supplier;

import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Calls a service, checks the status of its response and reads the entity.
 */
public abstract class AbstractExecutor<T> {

	String identifier;
	
	@Setter @Accessors(chain = true)
	private int expectedResponseStatusCode = Response.Status.OK.getStatusCode();
	
	AbstractExecutor(String identifier) {
		this.identifier = identifier;
	}
	
	public T execute(Supplier<Response> call) {
		Response response = call.get();
		if(response.getStatus() != expectedResponseStatusCode)
			throw new WebApplicationException(identifier + " : " + response.readEntity(String.class), response.getStatus());
		return read(response);
	}
	
	abstract T read(Response response);
	
}
