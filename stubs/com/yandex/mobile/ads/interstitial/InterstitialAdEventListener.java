// Stand-in for the Yandex mobile ads SDK's InterstitialAdEventListener: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
