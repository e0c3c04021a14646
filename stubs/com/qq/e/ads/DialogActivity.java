// Stand-in for the GDT (Tencent) ad SDK's DialogActivity: only what the ad-quality bridge's adapters use.
package com.qq.e.ads;

public class DialogActivity {
}
