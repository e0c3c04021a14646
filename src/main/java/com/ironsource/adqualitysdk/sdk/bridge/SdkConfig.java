/*
 * Immutable holder of the app key passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class SdkConfig {
    private final String appKey;

    public SdkConfig(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
