package ai.fxn.fxn.types;

/**
 * Predictor status.
 */
public final class PredictorStatus {

    /**
     * Active predictor status.
     */
    public static final String ACTIVE = "ACTIVE";

    /**
     * Provisioning predictor status.
     * The predictor is currently being provisioned.
     */
    public static final String PROVISIONING = "PROVISIONING";

    /**
     * Archived predictor status.
     */
    public static final String ARCHIVED = "ARCHIVED";

    /**
     * Invalid predictor status.
     */
    public static final String INVALID = "INVALID";
}
