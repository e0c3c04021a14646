package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class BlockCipher {
    /**
     * Every member is static, so all callers share one copy of these values.
     */
    static int counter;
    static int index;
    static int left;
    static final Object lock = new Object();
    static int right;
    static void reverseKeys(int[] keys) {
    }
    static int roundFunction(int v) {
        return v;
    }
}
