package ai.fxn.fxn.types;

/**
 * Prediction resource.
 */
public final class PredictionResource {

    /**
     * Resource type.
     */
    public String type;

    /**
     * Resource name.
     */
    public String name;

    /**
     * Resource URL.
     */
    public String url;
}
