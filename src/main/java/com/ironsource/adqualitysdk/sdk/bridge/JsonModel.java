/*
 * Wraps one int and serializes it as an object holding only the type key. Instances come only from
 * ofType, because the constructor is private.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// Typed value ReportData keeps for its banner and video.
public class JsonModel {
    private final int type;

    private JsonModel(int type) {
        this.type = type;
    }

    public static JsonModel ofType(int type) {
        return new JsonModel(type);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.TYPE, type);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
