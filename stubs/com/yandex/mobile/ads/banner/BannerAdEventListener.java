// Stand-in for the Yandex mobile ads SDK's BannerAdEventListener: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
