// Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerADListener: only what the ad-quality bridge's adapters use.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
