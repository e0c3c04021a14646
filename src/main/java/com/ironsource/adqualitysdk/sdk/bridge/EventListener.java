/*
 * Receiver of each event JSON object that EventReporter builds and delivers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public interface EventListener {
    void onEventReceived(JSONObject event) throws UnsupportedEncodingException;
}
