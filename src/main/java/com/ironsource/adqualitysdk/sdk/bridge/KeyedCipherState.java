package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder; decodes nothing.
public final class KeyedCipherState {
    static int index;
    static final Object lock = new Object();
    static int offset;

    // Hands the characters back as they are.
    static char[] expand(long key, char[] chars, int offset) {
        return chars;
    }
}
