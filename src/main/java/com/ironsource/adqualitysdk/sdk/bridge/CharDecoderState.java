package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder; decodes nothing.
public final class CharDecoderState {
    /**
     * Static and shared across threads; users take lock before touching position and lastChar.
     */
    static int index;
    static char lastChar;
    static final Object lock = new Object();
    static int position;
    static char state;
    static char temp;
}
