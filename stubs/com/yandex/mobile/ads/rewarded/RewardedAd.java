// Stand-in for the Yandex mobile ads SDK's RewardedAd: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private final AdInfo info;
    private RewardedAdEventListener adEventListener;

    public RewardedAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        // Only stored here; the real ad calls it on ad events.
        adEventListener = listener;
    }
}
