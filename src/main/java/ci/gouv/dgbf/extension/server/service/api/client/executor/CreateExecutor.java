/*
 * Reads a CreateResponseDto and expects 201 Created. Any other status, including 200, is thrown as
 * an error.
 */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;

import jakarta.ws.rs.core.Response;

public class CreateExecutor extends GetOneExecutor<CreateResponseDto> {

	public CreateExecutor(String identifier) {
		super(CreateResponseDto.class, identifier);
		setExpectedResponseStatusCode(Response.Status.CREATED.getStatusCode());
	}
	
}
