// Stand-in for the GDT (Tencent) ad SDK's ADListener: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.adevent;

public interface ADListener {
}
