// Stand-in for the GDT (Tencent) ad SDK's UnifiedInterstitialADListener: only what the ad-quality bridge's adapters use.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
