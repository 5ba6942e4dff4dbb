/*
 * Lists the lifecycle states of an operation, each tied to a French name from OperationStatusName;
 * toString returns that name and getByName maps it back.
 */
package ci.gouv.dgbf.system.closure.server.api;

import java.util.stream.Stream;

import lombok.Getter;

/**
 * Operation statuses
 */
public enum OperationStatus {
    
    CREATED(OperationStatusName.CREATED),    
    STARTED(OperationStatusName.STARTED),
    TERMINATED(OperationStatusName.TERMINATED),
    STOPPED(OperationStatusName.STOPPED),
    CANCELLED(OperationStatusName.CANCELLED)
    ;
    
    @Getter private String name;
    
    private OperationStatus(String name) {
        this.name = name;
    }
    
    @Override
    public String toString() {
        return name;
    }
    
    /**
     * Scans the values for an exact, case-sensitive match, so "DEMARREE" yields STARTED, while an
     * unknown or null name throws IllegalArgumentException.
     */
    public static OperationStatus getByName(String name) {
        return Stream.of(OperationStatus.values()).filter(s -> s.getName().equals(name)).findFirst()
                .orElseThrow(IllegalArgumentException::new);
    }
    
}
