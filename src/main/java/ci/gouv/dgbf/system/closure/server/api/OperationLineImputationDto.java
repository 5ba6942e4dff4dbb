/*
 * JSON view of one operation line tied to an imputation, sending the imputation identifier as
 * idImputation beside the inherited line details.
 */
package ci.gouv.dgbf.system.closure.server.api;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class OperationLineImputationDto extends AbstractOperationLineDetailsDto {

    @JsonbProperty(JSON_IMPUTATION_IDENTIFIER) private String imputationIdentifier;
    
    public static final String FIELD_IMPUTATION_IDENTIFIER = "imputationIdentifier";
    public static final String JSON_IMPUTATION_IDENTIFIER = "idImputation";
}
