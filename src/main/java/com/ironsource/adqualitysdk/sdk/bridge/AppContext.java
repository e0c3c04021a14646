package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// The app's context together with the settings document the SDK keeps for it.
public class AppContext {
    final android.content.Context context;
    /**
     * settings may be null; BaseSettings.getJson then returns an empty document instead.
     */
    final JSONObject settings;

    public AppContext(android.content.Context context, JSONObject settings) {
        this.context = context;
        this.settings = settings;
    }
}
