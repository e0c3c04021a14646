/*
 * Receives a named event with its JSON data and answers with a JSON result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface AdEventListener {
    JSONObject onEvent(String name, JSONObject data);
}
