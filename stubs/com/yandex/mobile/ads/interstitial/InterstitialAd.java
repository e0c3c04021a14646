// Stand-in for the Yandex mobile ads SDK's InterstitialAd: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private final AdInfo info;
    private InterstitialAdEventListener adEventListener;

    public InterstitialAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        // Only stored here; the real ad calls it on ad events.
        adEventListener = listener;
    }
}
