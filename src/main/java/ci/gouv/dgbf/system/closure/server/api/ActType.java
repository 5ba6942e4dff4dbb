/*
 * Four act types, each tied to its code from ActTypeCode and read through getCode.
 */
package ci.gouv.dgbf.system.closure.server.api;

import lombok.Getter;

/**
 * Act types
 */
public enum ActType {

	ENGAGEMENT(ActTypeCode.ENGAGEMENT),
	LIQUIDATION(ActTypeCode.LIQUIDATION),
	WARRANT(ActTypeCode.WARRANT),
	PAYMENT_ORDER(ActTypeCode.PAYMENT_ORDER)
	;
	
	@Getter private String code;
	
	private ActType(String code) {
		this.code = code;
	}
	
}
