package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class TableCipherState {
    static int count;
    static char current;
    static int index;
    static int length;
    static final Object lock = new Object();
    static char previous;
    static int xorKey;
}
