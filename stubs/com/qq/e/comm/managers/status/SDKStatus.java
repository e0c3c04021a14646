// Stand-in for the GDT (Tencent) ad SDK's SDK status (version): only what the ad-quality bridge's adapters use.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static final String INTEGRATION_SDK_VERSION = "1.0.0";

    public static String getIntegrationSDKVersion() {
        // Always a fixed string here; the real SDK reports its own version.
        return INTEGRATION_SDK_VERSION;
    }
}
