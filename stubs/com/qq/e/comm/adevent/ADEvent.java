// Stand-in for the GDT (Tencent) ad SDK's ADEvent: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.adevent;

public class ADEvent {
}
