// Stand-in for the myTarget ad SDK's rewarded ad: only what the ad-quality bridge's adapters use.
package com.my.target.ads;

public class RewardedAd {
    public interface RewardedAdListener {
    }
}
