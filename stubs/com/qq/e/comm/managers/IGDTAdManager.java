// Stand-in for the GDT (Tencent) ad SDK's ad manager: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
