// Stand-in for the Moloco ad SDK's banner ad: only what the ad-quality bridge's adapters use.
package com.moloco.sdk.publisher;

public class Banner {
    private BannerAdShowListener adShowListener;

    public BannerAdShowListener getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(BannerAdShowListener listener) {
        adShowListener = listener;
    }
}
