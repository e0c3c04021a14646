// Stand-in for the GDT (Tencent) ad SDK's ACTD: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.pi;

public class ACTD {
}
