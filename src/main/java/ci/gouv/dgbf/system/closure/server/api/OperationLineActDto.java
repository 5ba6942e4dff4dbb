/*
 * JSON view of one operation line linked to an act, sending the act identifier as idActe on top of
 * whatever the parent DTO carries.
 */
package ci.gouv.dgbf.system.closure.server.api;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class OperationLineActDto extends AbstractOperationLineDetailsDto {

    @JsonbProperty(JSON_ACT_IDENTIFIER) private String actIdentifier;
    
    public static final String FIELD_ACT_IDENTIFIER = "actIdentifier";
    public static final String JSON_ACT_IDENTIFIER = "idActe";
}
