/*
 * Reads a List of T through a GenericType, because a plain Class cannot keep a List's element type
 * at run time. The expected status stays 200.
 */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.core.GenericType;
import jakarta.ws.rs.core.Response;

import java.util.List;

public class GetManyExecutor<T> extends AbstractExecutor<List<T>> {

	GenericType<List<T>> type;
	
	public GetManyExecutor(GenericType<List<T>> type,String identifier) {
		super(identifier);
		this.type = type;
	}
	
	@Override
	List<T> read(Response response) {
		return response.readEntity(type);
	}
	
}
