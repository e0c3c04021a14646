/*
 * Holds static counters and two lock objects, plus six methods with one signature, each of which
 * returns the char array it was given, untouched, whatever the key and offset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// State for the code's own string decoder; it holds scratch values and decodes nothing.
public final class XorCipher {
    static final Object LOCK = new Object();
    static int counter;
    static int index;
    static final Object lock = new Object();
    static int offset;
    static int round;
    static int shift;
    static int step;
    /**
     * Returns the same array object, not a copy, so a caller sees exactly the contents it passed
     * in.
     */
    static char[] cipher(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] expand(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] initChars(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] prepareKey(long key, char[] chars, int offset) {
        return chars;
    }
    static char[] transform(long key, char[] chars, int offset) {
        return chars;
    }
}
