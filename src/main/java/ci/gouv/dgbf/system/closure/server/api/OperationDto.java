/*
 * JSON representation of a closure operation: a coded, audited record with its reason and status.
 * It also carries two flags, updatable and processable, and counts of the acts and imputations
 * attached to it. Each property has a FIELD constant for its Java name and a JSON constant for its
 * French wire key.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class OperationDto extends AbstractIdentifiableCodableAuditableDto {

	@JsonbProperty(JSON_REASON)
	private String reason;

    @JsonbProperty(JSON_STATUS)
    private OperationStatus status;
    
    /**
     * Boolean and Long are wrapper types, so each flag or count stays null when the JSON body
     * leaves it out, and callers must handle null before unboxing.
     */
    @JsonbProperty(JSON_UPDATABLE)
    private Boolean updatable;
    
    @JsonbProperty(JSON_PROCESSABLE)
    private Boolean processable;
    
    /**
     * The counts are sent as numbers under "nombreActe" and "nombreImputation", which lets the
     * number of linked acts and imputations be read without fetching those lists.
     */
    @JsonbProperty(JSON_ACT_COUNT)
    private Long actCount;
    
    @JsonbProperty(JSON_IMPUTATION_COUNT)
    private Long imputationCount;
    
	/**
	 * The FIELD constants repeat the Java field names, and code that refers to properties by name
	 * depends on them staying in step.
	 */
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_UPDATABLE = "updatable";
	public static final String FIELD_PROCESSABLE = "processable";
	public static final String FIELD_ACT_COUNT = "actCount";
	public static final String FIELD_IMPUTATION_COUNT = "imputationCount";
    
    /**
     * The JSON constants are the keys used in the remote service's bodies; for example, status
     * travels as "statut".
     */
    public static final String JSON_REASON = "motif";
    public static final String JSON_STATUS = "statut";
    public static final String JSON_UPDATABLE = "modifiable";
    public static final String JSON_PROCESSABLE = "traitable";
    public static final String JSON_ACT_COUNT = "nombreActe";
    public static final String JSON_IMPUTATION_COUNT = "nombreImputation";
  
}
