package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Reports an error raised by a script (LogCommand).
public class ErrorReporter {

    /**
     * Same as ErrorLogger.log with the same arguments.
     */
    public static void report(String tag, String message, String id, Throwable error, JSONObject details, boolean flag) {
        ErrorLogger.log(tag, message, id, error, details, flag);
    }
}
