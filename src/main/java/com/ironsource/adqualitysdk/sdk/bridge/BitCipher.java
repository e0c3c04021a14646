package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class BitCipher {
    /**
     * Static fields: one copy shared by every caller in the process.
     */
    static int index;
    static final Object lock = new Object();
}
