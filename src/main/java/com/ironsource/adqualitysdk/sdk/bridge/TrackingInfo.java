package com.ironsource.adqualitysdk.sdk.bridge;

// Tracking value CommandExecutor reads from an int and writes back as one.
public class TrackingInfo {
    private final int value;

    private TrackingInfo(int value) {
        this.value = value;
    }

    /**
     * Any int is kept unchanged.
     */
    public static TrackingInfo fromValue(int v) {
        return new TrackingInfo(v);
    }

    public int getValue() {
        return value;
    }
}
