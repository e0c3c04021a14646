package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class DecodeState {
    static final Object LOCK = new Object();
    static int counter;
    static int index;
    static int left;
    /**
     * A different monitor from LOCK; the two do not exclude each other.
     */
    static final Object lock = new Object();
    static int right;
    /**
     * Both key-expansion methods leave keys unchanged.
     */
    static void expandKey(int[] keys) {
    }
    static void expandKeys(int[] keys) {
    }
    /**
     * Identity, like roundFunction: returns v unchanged.
     */
    static int feistel(int v) {
        return v;
    }
    static int roundFunction(int v) {
        return v;
    }
}
