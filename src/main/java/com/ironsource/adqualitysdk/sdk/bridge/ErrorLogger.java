/*
 * Routes errors to AdQualityLogger and, through the registered AdEventDispatcher, to the event
 * pipeline. Each log overload writes to the logger first and then calls send. send reports only
 * when the report flag is set and register has already run. Before that, reports are dropped
 * without notice. reportWithData skips the logger and goes straight to the dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

// Error sink: logs the error and, when asked, reports it through the event pipeline.
public class ErrorLogger {
    /**
     * Static and unsynchronized. It is null until register runs, and a later register replaces it.
     */
    private static AdEventDispatcher dispatcher;

    public static void register(AdEventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
    }

    /**
     * Builds an object with the keys class, message and trace. A JSONException ends the filling
     * early, leaving only the keys already put.
     */
    public static JSONObject format(Throwable t) {
        JSONObject json = new JSONObject();
        try {
            json.put("class", t.getClass().getName());
            json.put("message", t.getMessage());
            json.put("trace", Log.getStackTraceString(t));
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * This is the only overload that passes force and print through. Every other path sends force
     * as false.
     */
    public static void log(String tag, String msg, Throwable t, boolean report, boolean force, boolean print) {
        AdQualityLogger.error(tag, msg, t, print);
        send(tag, msg, null, t, null, report, force);
    }

    public static void log(String tag, String msg, Throwable t, boolean report) {
        log(tag, msg, null, t, null, report);
    }

    public static void log(String tag, String msg, String id, Throwable t, JSONObject details, boolean report) {
        AdQualityLogger.error(tag, msg, t);
        send(tag, msg, id, t, details, report, false);
    }

    public static void report(String tag, String msg, Throwable t, boolean flag) {
        log(tag, msg, t, flag);
    }

    public static void reportWithData(String tag, String message, String id, String trace) {
        if (dispatcher != null) {
            dispatcher.reportEvent(tag, message, id, trace);
        }
    }

    /**
     * force goes to reportEventWithData unchanged. The stack trace is rendered to a string only
     * when t is non-null; otherwise null is sent.
     */
    private static void send(String tag, String msg, String id, Throwable t, JSONObject details, boolean report, boolean force) {
        if (report && dispatcher != null) {
            dispatcher.reportEventWithData(tag, msg, id, t != null ? Log.getStackTraceString(t) : null, details, force);
        }
    }
}
