package com.ironsource.adqualitysdk.sdk.bridge;

// Scratch state of WebViewHandler's own string decoder; holds no logic.
public final class SquareCipherState {
    /**
     * The fields are static and shared, so every use must hold lock.
     */
    static final Object lock = new Object();
    static char first;
    static int firstColumn;
    static int firstRow;
    static int index;
    static char second;
    static int secondColumn;
    static int secondRow;
}
