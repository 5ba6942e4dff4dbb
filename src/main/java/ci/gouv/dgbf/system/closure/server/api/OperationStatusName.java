/*
 * Keeps the status names as compile-time constants shared by OperationStatus; the private
 * constructor blocks instantiation.
 */
package ci.gouv.dgbf.system.closure.server.api;

/**
 * The constants of operation status names
 */
public class OperationStatusName {

    public static final String CREATED = "CREEE";
    public static final String STARTED = "DEMARREE";
    public static final String STOPPED = "ARRETEE";
    
    public static final String TERMINATED = "TERMINEE";
    public static final String CANCELLED = "ANNULEE";
    
    private OperationStatusName() {}
}
