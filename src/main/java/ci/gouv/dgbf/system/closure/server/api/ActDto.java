/*
 * JSON representation of an act: an identifiable, coded, named and audited record that also
 * carries its act type.
 */
package ci.gouv.dgbf.system.closure.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter @Setter @Accessors(chain=true)
public class ActDto extends AbstractIdentifiableCodableNamableAuditableDto {

    /**
     * The type is read from and written to the JSON property "type", which here matches the Java
     * field name.
     */
    @JsonbProperty(JSON_TYPE)
    private ActType type;
    
    public static final String FIELD_TYPE = "type";
    
    public static final String JSON_TYPE = "type";
   
}
