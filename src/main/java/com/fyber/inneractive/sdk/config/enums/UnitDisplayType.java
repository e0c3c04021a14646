package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    INTERSTITIAL,
    BANNER,
    REWARDED;

    /** The type of that name (any case); IllegalArgumentException for an unknown or missing one. */
    public static UnitDisplayType fromValue(String v) {
        for (UnitDisplayType type : values()) {
            if (type.name().equalsIgnoreCase(v)) {
                return type;
            }
        }
        // Null input also ends here, because equalsIgnoreCase returns false for null.
        throw new IllegalArgumentException("Unknown display type: " + v);
    }
}
