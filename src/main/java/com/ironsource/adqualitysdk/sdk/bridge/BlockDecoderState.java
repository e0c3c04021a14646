package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class BlockDecoderState {
    /**
     * Every member is static, so all users share one copy of these values across threads.
     */
    static int counter;
    static int index;
    static int left;
    static final Object lock = new Object();
    static int right;
    static void expandKey(int[] keys) {
    }
    static void expandKeys(int[] keys) {
    }
    static void keySchedule(int[] keys) {
    }
    static int mix(int v) {
        return v;
    }
    static void mixKey(int[] keys) {
    }
    static void permuteKeys(int[] keys) {
    }
    static int roundFunction(int v) {
        return v;
    }
}
