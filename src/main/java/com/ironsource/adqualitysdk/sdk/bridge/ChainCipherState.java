package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state of WebViewHandler's own string decoder; holds no logic.
public final class ChainCipherState {
    /**
     * Static fields: one copy shared by every caller in the process.
     */
    static final Object lock = new Object();
    static int count;
    static char current;
    static int index;
    static int key;
    static char previous;
}
