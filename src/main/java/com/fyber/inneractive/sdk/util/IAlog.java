/*
 * Writes the library's messages to the Android log under one tag, formatting each with
 * String.format.
 */
package com.fyber.inneractive.sdk.util;

import android.util.Log;

/** The library's log. */
public class IAlog {
    private static final String TAG = "IAlog";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /** A log prefix naming the object. */
    public static String a(Object o) {
        return o.getClass().getSimpleName() + ": ";
    }

    /**
     * Here level is not a log priority. It is written as a number before the message, and the line
     * always goes out at verbose priority with the throwable attached.
     */
    public static void a(int level, Throwable t, String format, Object... args) {
        Log.v(TAG, level + " " + String.format(format, args), t);
    }
}
