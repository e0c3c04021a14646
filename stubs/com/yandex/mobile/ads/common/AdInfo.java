// Stand-in for the Yandex mobile ads SDK's ad info: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.common;

public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
