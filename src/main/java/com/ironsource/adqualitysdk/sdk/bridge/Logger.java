package com.ironsource.adqualitysdk.sdk.bridge;

// Internal error log; log and logError are one method under two names.
public class Logger {
    /**
     * report always passes null and true as the last two ErrorLogger arguments.
     */
    public static void report(String tag, String msg, String detail, Throwable t) {
        ErrorLogger.log(tag, msg, detail, t, null, true);
    }

    public static void logError(String tag, String msg, Exception e, boolean flag) {
        ErrorLogger.log(tag, msg, e, flag);
    }

    public static void log(String tag, String msg, Exception e, boolean flag) {
        logError(tag, msg, e, flag);
    }
}
