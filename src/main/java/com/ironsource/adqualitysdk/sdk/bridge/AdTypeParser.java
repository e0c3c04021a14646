package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonHelper.Parser {
    AdTypeParser() {
    }

    @Override
    public final Object parse(JSONArray jSONArray, int i) {
        return ISAdQualityAdType.fromInt(jSONArray.optInt(i));
    }
}
