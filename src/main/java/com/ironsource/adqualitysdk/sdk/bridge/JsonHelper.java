/*
 * Declares the per-element parser that JsonUtils.toList calls once for each index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

public class JsonHelper {
    public interface Parser {
        Object parse(JSONArray array, int index);
    }
}
