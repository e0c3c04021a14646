package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class PairDecoder {
    static int col1;
    static int col2;
    static char first;
    static int index;
    /**
     * Monitor for the static scratch fields, which every caller shares.
     */
    static final Object lock = new Object();
    static int row1;
    static int row2;
    static char second;
}
