package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class CipherState2 {
    static int counter;
    static int index;
    static int key;
    static int length;
    /**
     * These counters are static and shared by every thread. Writes from two callers interleave
     * unless both hold this same lock.
     */
    static final Object lock = new Object();
    static int multiplier;
}
