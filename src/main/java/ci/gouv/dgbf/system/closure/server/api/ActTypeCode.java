/*
 * Holds the string codes of the act types: engagement, liquidation, mandate and payment order.
 */
package ci.gouv.dgbf.system.closure.server.api;

public class ActTypeCode {

	public static final String ENGAGEMENT = "ENGAGEMENT";
	public static final String LIQUIDATION = "LIQUIDATION";
	public static final String WARRANT = "MANDAT";
	public static final String PAYMENT_ORDER = "ORDRE_PAIEMENT";
	
	/**
	 * The private constructor stops instantiation, because the class exists only to hold these
	 * constants.
	 */
	private ActTypeCode() {}
	
}
