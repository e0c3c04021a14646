// Stand-in for the myTarget ad SDK's interstitial ad: only what the ad-quality bridge's adapters use.
package com.my.target.ads;

public class InterstitialAd {
    public interface InterstitialAdListener {
    }
}
