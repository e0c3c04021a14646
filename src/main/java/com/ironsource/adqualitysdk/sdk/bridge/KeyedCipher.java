package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state of WebViewTracker's own string decoder; decodes nothing.
public final class KeyedCipher {
    static final Object lock = new Object();
    static int index;
    static int position;

    // Hands the characters back as they are.
    static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
