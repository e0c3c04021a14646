package com.ironsource.adqualitysdk.sdk.bridge;

// State for YandexAdsBridge's own string decoder; it holds scratch values and decodes nothing.
public final class ShiftDecoderState {
    /**
     * The fields are static and shared, so every use must hold lock.
     */
    static char current;
    static int index;
    static final Object lock = new Object();
    static int rotation;
}
