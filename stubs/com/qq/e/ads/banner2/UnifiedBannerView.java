// Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerView: only what the ad-quality bridge's adapters use.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
