package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder; decodes nothing.
public final class DecodeBuffer {
    static char charA;
    static char charB;
    static int colA;
    static int colB;
    static char first;
    static int firstCol;
    static int firstColumn;
    static int firstRow;
    static int index;
    /**
     * Static scratch fields shared by all threads. Two decodes at once would overwrite each other
     * unless both hold this lock.
     */
    static final Object lock = new Object();
    static int rowA;
    static int rowB;
    static char second;
    static int secondCol;
    static int secondColumn;
    static int secondRow;
}
