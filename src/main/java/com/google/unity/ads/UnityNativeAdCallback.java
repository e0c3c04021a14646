/*
 * Receives load, display, click, impression and revenue events for a native full-screen ad;
 * NativeFullScreenAd calls it only when non-null.
 */
package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public interface UnityNativeAdCallback {
    void onNativeAdLoaded();
    void onNativeAdFailedToLoad(LoadAdError error);
    void onAdOpened();
    void onAdClosed();
    void onAdFailedToShow();
    void onAdDestroyed();
    void onAdClicked();
    void onAdImpression();
    /**
     * valueMicros counts millionths of a currency unit, so 1500 means 0.0015.
     */
    void onPaidEvent(int valuePrecision, long valueMicros, String currencyCode);
    void onNativeAdFailedToLoad(AdError error);
    void onViewUpdated();
}
