/*
 * Passes warnings, with or without a throwable, to AdQualityLogger under the caller's tag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class DebugLog {
    public static void warn(String tag, String msg) {
        AdQualityLogger.warn(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        AdQualityLogger.warn(tag, msg, t);
    }
}
