package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder; decodes nothing.
public final class CharCipher {
    /**
     * Static fields: one copy shared by every caller in the process.
     */
    static int counter;
    static int index;
    static final Object lock = new Object();
}
