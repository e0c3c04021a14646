package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder; decodes nothing.
public final class DeltaDecoderState {
    static int count;
    static int counter;
    static char current;
    static int index;
    static int keyByte;
    /**
     * Fields are static and shared. Callers must hold lock while using them.
     */
    static final Object lock = new Object();
    static int mask;
    static char previous;
}
