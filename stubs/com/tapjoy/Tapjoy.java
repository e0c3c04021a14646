// Stand-in for the Tapjoy SDK's entry class (version): only what the ad-quality bridge's adapters use.
package com.tapjoy;

public class Tapjoy {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        // Always a fixed string here; the real SDK reports its own version.
        return VERSION;
    }
}
