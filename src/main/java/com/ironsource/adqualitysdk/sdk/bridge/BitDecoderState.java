package com.ironsource.adqualitysdk.sdk.bridge;

// State for YandexAdsBridge's own string decoder; it holds scratch values and decodes nothing.
public final class BitDecoderState {
    /**
     * Static fields: one copy shared by every caller in the process.
     */
    static int index;
    static final Object lock = new Object();
}
