/*
 * Reads fields from the wrapped JSONObject on every call without caching anything. optInt returns
 * 0 when count or limit is missing or not numeric.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

// Typed view of a settings document.
public class SettingsConfig {
    private final JSONObject json;

    public SettingsConfig(JSONObject json) {
        this.json = json;
    }

    public List<String> getStrings() {
        return JsonUtils.toList(json.optJSONArray("strings"));
    }

    public int getCount() {
        return json.optInt("count");
    }

    public List<String> getExcluded() {
        return JsonUtils.toList(json.optJSONArray("excluded"));
    }

    public int getLimit() {
        return json.optInt("limit");
    }
}
