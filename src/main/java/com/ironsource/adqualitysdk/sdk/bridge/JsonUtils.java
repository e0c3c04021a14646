/*
 * Converts between org.json values and Java collections. toList copies an array element by
 * element, either directly or through a Parser, while merge and copy move entries between objects.
 * A null array or source yields an empty result instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static List toList(JSONArray array, JsonHelper.Parser parser) {
        List<Object> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // The parser receives the array and index rather than the element, so it can use
                // typed getters. Whatever it returns, null included, is added to the list.
                list.add(parser.parse(array, i));
            }
        }
        return list;
    }

    public static List toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // opt returns the stored element itself. Nested arrays and objects stay JSONArray
                // or JSONObject, and JSON null stays JSONObject.NULL.
                list.add(array.opt(i));
            }
        }
        return list;
    }

    // Copies every entry of source into target, replacing entries with the same key.
    public static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
            }
        }
    }

    public static JSONObject copy(JSONObject source) {
        JSONObject copy = new JSONObject();
        // Shallow copy: nested objects and arrays are shared with source, so changing one changes
        // both.
        merge(copy, source);
        return copy;
    }

    public static JSONObject toDeviceJson(String manufacturer, String model, long uptime, String locale) {
        JSONObject json = new JSONObject();
        try {
            json.put("manufacturer", manufacturer);
            json.put("model", model);
            json.put("uptime", uptime);
            json.put("locale", locale);
        } catch (JSONException e) {
        }
        return json;
    }
}
