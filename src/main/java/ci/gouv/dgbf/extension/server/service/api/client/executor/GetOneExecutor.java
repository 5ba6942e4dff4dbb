/*
 * Reads the entity as an instance of the given class, once AbstractExecutor has checked the
 * status.
 */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.core.Response;

public class GetOneExecutor<T> extends AbstractExecutor<T> {

	Class<T> klass;
	
	public GetOneExecutor(Class<T> klass,String identifier) {
		super(identifier);
		this.klass = klass;
	}
	
	@Override
	T read(Response response) {
		return response.readEntity(klass);
	}
	
}
