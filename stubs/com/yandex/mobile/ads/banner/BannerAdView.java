// Stand-in for the Yandex mobile ads SDK's banner view: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener bannerAdEventListener;

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        // Only stored here; the real banner view calls it on ad events.
        bannerAdEventListener = listener;
    }
}
