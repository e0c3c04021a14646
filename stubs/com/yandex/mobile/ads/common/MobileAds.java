// Stand-in for the Yandex mobile ads SDK's entry class (version): only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.common;

public class MobileAds {
    private static final String LIBRARY_VERSION = "1.0.0";

    public static String getLibraryVersion() {
        // Always a fixed string here; the real SDK reports its own version.
        return LIBRARY_VERSION;
    }
}
