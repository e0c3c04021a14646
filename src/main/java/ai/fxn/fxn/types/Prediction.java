package ai.fxn.fxn.types;

import java.util.Date;

/**
 * Prediction.
 */
public final class Prediction {
    
    /**
     * Prediction ID.
     */
    public String id;

    /**
     * Prediction tag.
     */
    public String tag;

    /**
     * Prediction configuration.
     */
    public String configuration;

    /**
     * Prediction results.
     */
    public Object[] results;

    /**
     * Prediction resources.
     */
    public PredictionResource[] resources;

    /**
     * Prediction error.
     */
    public String error;

    /**
     * Prediction logs.
     */
    public String logs;

    /**
     * Prediction latency.
     */
    public Float latency;

    /**
     * Date created.
     */
    public Date created;
}
