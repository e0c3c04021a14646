package com.ironsource.adqualitysdk.sdk.bridge;

// State for GdtAdapter's own string decoder; it holds scratch values and decodes nothing.
public final class BlockCipherState {
    /**
     * Every member is static, so all callers share one copy of these values.
     */
    static int index;
    static int left;
    static final Object lock = new Object();
    static int right;

    static void permuteKeys(int[] keys) {
    }

    static int roundFunction(int v) {
        return v;
    }
}
