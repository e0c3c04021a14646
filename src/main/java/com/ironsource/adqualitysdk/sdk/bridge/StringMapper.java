/*
 * JsonHelper.Parser that reads each array element as a string; an out-of-range index yields an
 * empty string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

public class StringMapper implements JsonHelper.Parser {
    public StringMapper() {
    }

    @Override
    public Object parse(JSONArray array, int index) {
        return array.optString(index);
    }
}
