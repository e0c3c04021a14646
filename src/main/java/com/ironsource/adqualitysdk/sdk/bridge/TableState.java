package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder; decodes nothing.
public final class TableState {
    static int index;
    static int length;
    static final Object lock = new Object();
}
