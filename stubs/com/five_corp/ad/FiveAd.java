// Stand-in for the Five ad SDK's entry point (version, singleton): only what the ad-quality bridge's adapters use.
package com.five_corp.ad;

public class FiveAd {
    /**
     * Fixed, unlike the real SDK's own version.
     */
    private static final String SDK_SEMANTIC_VERSION = "1.0.0";
    private static final FiveAd singleton = new FiveAd();

    public static String getSdkSemanticVersion() {
        return SDK_SEMANTIC_VERSION;
    }

    public static FiveAd getSingleton() {
        return singleton;
    }
}
