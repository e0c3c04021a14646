// Stand-in for the myTarget ad SDK's BaseInterstitialAd: only what the ad-quality bridge's adapters use.
package com.my.target.ads;

public class BaseInterstitialAd {
}
