// Stand-in for the GDT (Tencent) ad SDK's RewardVideoADListener: only what the ad-quality bridge's adapters use.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
