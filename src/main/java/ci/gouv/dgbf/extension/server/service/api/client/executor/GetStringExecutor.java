/*
 * Reads the response body as plain text and expects status 200.
 */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

public class GetStringExecutor extends GetOneExecutor<String> {

	public GetStringExecutor(String identifier) {
		super(String.class, identifier);
	}
	
}
