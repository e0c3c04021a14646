// Stand-in for the GDT (Tencent) ad SDK's PortraitADActivity: only what the ad-quality bridge's adapters use.
package com.qq.e.ads;

public class PortraitADActivity {
}
