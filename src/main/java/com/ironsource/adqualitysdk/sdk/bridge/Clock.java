package com.ironsource.adqualitysdk.sdk.bridge;

// Time source of the script natives.
public class Clock {

    /**
     * This is wall-clock time, which moves if the device clock is changed. Differences between two
     * readings can be negative.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
