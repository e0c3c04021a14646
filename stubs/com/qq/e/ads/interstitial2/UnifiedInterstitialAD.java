// Stand-in for the GDT (Tencent) ad SDK's interstitial ad: only what the ad-quality bridge's adapters use.
package com.qq.e.ads.interstitial2;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final Map<String, Object> ext = new HashMap<>();

    public Map getExt() {
        return ext;
    }
}
