package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class StreamState {
    static final Object LOCK = new Object();
    static char current;
    static int index;
}
