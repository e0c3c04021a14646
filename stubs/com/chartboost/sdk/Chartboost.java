// Stand-in for the Chartboost SDK's entry class (version): only what the ad-quality bridge's adapters use.
package com.chartboost.sdk;

public class Chartboost {
    /**
     * Fixed, unlike the real SDK's own version.
     */
    private static final String SDK_VERSION = "1.0.0";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
