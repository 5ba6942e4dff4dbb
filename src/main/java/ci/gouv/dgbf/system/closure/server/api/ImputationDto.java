/*
 * JSON representation of an imputation: a coded, named, audited record with its exercise, activity
 * and economic nature held as plain strings.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain=true)
public class ImputationDto extends AbstractIdentifiableCodableNamableAuditableDto { 

	/**
	 * Every field pairs a FIELD constant holding the Java property name with a JSON constant
	 * holding the French wire name; for example, exercise is serialised as "exercice".
	 */
	@JsonbProperty(JSON_EXERCISE)
    private String exercise;
	
	@JsonbProperty(JSON_ACTIVITY)
	private String activity;
	
	@JsonbProperty(JSON_ECONOMIC_NATURE)
    private String economicNature;
	
	/**
	 * The FIELD constants match the Java field names exactly, so renaming a field means updating
	 * its constant as well.
	 */
	public static final String FIELD_EXERCISE = "exercise";
	public static final String FIELD_ACTIVITY = "activity";
	public static final String FIELD_ECONOMIC_NATURE = "economicNature";
    
    /**
     * The JSON constants are the actual keys in request and response bodies, and changing one
     * changes the contract with the remote service.
     */
    public static final String JSON_EXERCISE = "exercice";
    public static final String JSON_ACTIVITY = "activite";
    public static final String JSON_ECONOMIC_NATURE = "natureEconomique";
    
}
