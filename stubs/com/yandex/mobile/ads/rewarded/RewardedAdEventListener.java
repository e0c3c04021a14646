// Stand-in for the Yandex mobile ads SDK's RewardedAdEventListener: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
