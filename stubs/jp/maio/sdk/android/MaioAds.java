// Stand-in for the maio ad SDK's entry class (version, process-wide listener): only what the ad-quality bridge's adapters use.
package jp.maio.sdk.android;

public class MaioAds {
    private static final String SDK_VERSION = "1.0.0";
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        // Always a fixed string here; the real SDK reports its own version.
        return SDK_VERSION;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        // Only stored here; the real SDK calls this listener on ad events.
        listener = maioAdsListener;
    }
}
