package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class XorState {
    static int index;
    /**
     * These fields are shared by all callers. Change them only while holding lock.
     */
    static final Object lock = new Object();
    static int multiplier;
    static int offset;
    /**
     * Each of these returns its input array unchanged and ignores key and offset.
     */
    static char[] buildBuffer(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] prepareBuffer(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] scramble(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] transform(long key, char[] chars, int offset) {
        return chars;
    }
}
