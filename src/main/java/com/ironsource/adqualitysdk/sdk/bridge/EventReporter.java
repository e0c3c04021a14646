/*
 * send and sendReport both lead into sendEvent. sendEvent wraps the name, data and extra under the
 * JsonKeys event keys and hands the object to the listener. createReport only builds a report body
 * and sends nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

// Outgoing event channel: every event and report goes to the listener as one JSON object.
public class EventReporter {
    private final EventListener listener;

    public EventReporter(EventListener listener) {
        this.listener = listener;
    }

    public void sendEvent(String name, JSONObject data, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null data or extra simply
            // leaves that key out of the event.
            event.put(JsonKeys.EVENT_NAME, name);
            event.put(JsonKeys.DATA, data);
            event.put(JsonKeys.EXTRA_DATA, extra);
        } catch (JSONException e) {
        }
        deliver(event);
    }

    public static JSONObject createReport(String tag, String message, String id, String trace, JSONObject data) {
        JSONObject report = new JSONObject();
        try {
            report.put("tag", tag);
            report.put("message", message);
            report.put("id", id);
            report.put("trace", trace);
            report.put(JsonKeys.DATA, data);
        } catch (JSONException e) {
        }
        return report;
    }

    /**
     * Behaves the same as send: the report is placed under the data key, with no extra data.
     */
    public void sendReport(String name, JSONObject report) {
        send(name, report);
    }

    public void send(String name, JSONObject data) {
        sendEvent(name, data, null);
    }

    /**
     * An UnsupportedEncodingException from the listener is logged as a warning and not rethrown.
     * Any other exception reaches the caller.
     */
    private void deliver(JSONObject event) {
        try {
            listener.onEventReceived(event);
        } catch (UnsupportedEncodingException e) {
            AdQualityLogger.warn(getClass().getSimpleName(), e.toString(), e);
        }
    }
}
