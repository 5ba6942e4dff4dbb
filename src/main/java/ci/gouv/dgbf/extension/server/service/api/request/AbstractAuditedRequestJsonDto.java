package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * A request that carries who sends it and from which session, for the audit.
 */
@Getter @Setter @Accessors(chain = true)
public abstract class AbstractAuditedRequestJsonDto {

	/**
	 * Sent as "auditActeur". The session keeps the same name in Java and in JSON.
	 */
	@JsonbProperty(JSON_AUDIT_WHO)
	private String auditWho;
	
	@JsonbProperty(JSON_AUDIT_SESSION)
	private String auditSession;
	
	/**
	 * FIELD_ constants name the Java properties and JSON_ constants the JSON keys. They differ
	 * only for who.
	 */
	public static final String FIELD_AUDIT_WHO = "auditWho";
	public static final String FIELD_AUDIT_SESSION = "auditSession";
	
	public static final String JSON_AUDIT_WHO = "auditActeur";
	public static final String JSON_AUDIT_SESSION = "auditSession";
	
}
