/*
 * Defines the shared base for clients that delete operation-line detail records by identifier.
 * Each subclass passes in its own delete operation identifier and implements the request-based
 * delete. The set-based overload builds that request and hands it to the subclass.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifiersRequestDto;

import java.util.Set;

public abstract class AbstractOperationLineDetailsClient<T> extends AbstractClient<T> {

    String deleteIdentifier;
    
    /**
     * The constructor is package-private, so only subclasses in this package can build one, and
     * each must supply its identifier up front.
     */
    AbstractOperationLineDetailsClient(String deleteIdentifier) {
    	this.deleteIdentifier = deleteIdentifier;
    }
    
    public abstract String delete(ByIdentifiersRequestDto request);
    
    /**
     * Wraps the identifiers and audit values in a fresh request and delegates to the abstract
     * delete, so subclasses implement only one method.
     */
    public String delete(Set<String> identifiers,String auditWho,String auditSession) {
		  ByIdentifiersRequestDto request = new ByIdentifiersRequestDto();
		  request.setIdentifiers(identifiers);
		  request.setAuditWho(auditWho);
		  request.setAuditSession(auditSession);
		
		  return delete(request);
	  }
	
}
