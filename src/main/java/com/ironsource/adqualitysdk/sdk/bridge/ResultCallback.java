/*
 * Callback that receives a result string together with its name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResultCallback {
    void onResult(String name, String result);
}
