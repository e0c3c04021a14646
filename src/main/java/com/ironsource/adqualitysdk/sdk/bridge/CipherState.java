package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class CipherState {
    /**
     * LOCK and lock are two separate monitors, so holding one does not exclude code that holds the
     * other.
     */
    static final Object LOCK = new Object();
    static char carry;
    static char current;
    static int index;
    static int left;
    static final Object lock = new Object();
    static int right;
    static int shift;
    static char value;
    /**
     * Leaves keys unchanged and has no other effect.
     */
    static void prepareKey(int[] keys) {
    }
    /**
     * Identity: returns v unchanged.
     */
    static int roundFunction(int v) {
        return v;
    }
}
