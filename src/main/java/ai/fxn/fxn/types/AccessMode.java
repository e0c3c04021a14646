package ai.fxn.fxn.types;

/**
 * Access mode.
 */
public final class AccessMode {

    /**
     * Public access mode.
     */
    public static final String PUBLIC = "PUBLIC";

    /**
     * Private access mode.
     */
    public static final String PRIVATE = "PRIVATE";
}
