// Stand-in for the Yandex mobile ads SDK's RewardData: only what the ad-quality bridge's adapters use.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
