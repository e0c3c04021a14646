package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class DecodeState2 {
    static final Object LOCK = new Object();
    static int count;
    static int counter;
    static char current;
    static int index;
    static int key;
    /**
     * ExpressionStatement.decode holds this lock while it steps index. Any other user of index
     * must take the same lock.
     */
    static final Object lock = new Object();
    static char previous;
    static int shift;
}
