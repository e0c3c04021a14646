package com.ironsource.adqualitysdk.sdk.bridge;

// State for FiveAdBridge's own string decoder; it holds scratch values and decodes nothing.
public final class RollingCipher {
    static char current;
    /**
     * Callers hold this while using current and position.
     */
    static final Object lock = new Object();
    static int position;
}
