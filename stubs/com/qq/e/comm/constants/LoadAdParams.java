// Stand-in for the GDT (Tencent) ad SDK's LoadAdParams: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
