package com.fyber.inneractive.sdk.ignite;

/** How an app install is made. */
public enum k {
    NONE,
    SILENT,
    REGULAR;

    /** The mode of that name (any case); NONE for an unknown name. */
    public static k a(String mode) {
        for (k value : values()) {
            if (value.name().equalsIgnoreCase(mode)) {
                return value;
            }
        }
        // Null or unknown names fall back to NONE instead of throwing.
        return NONE;
    }
}
