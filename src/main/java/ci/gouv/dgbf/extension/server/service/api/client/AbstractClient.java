package ci.gouv.dgbf.extension.server.service.api.client;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * A client of a service : it holds the service that its caller hands in.
 */
@Getter @Setter @Accessors(fluent = true, chain = true)
public abstract class AbstractClient<T> {

	/**
	 * The fluent setter service(T) returns this client, so a client can be built and wired in one
	 * expression.
	 */
	private T service;
	
}
