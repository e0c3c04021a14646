package com.fyber.inneractive.sdk.util;

public class u {
    /** The value as an int, or the default when it is missing or not a whole number. */
    public static int a(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }
}
