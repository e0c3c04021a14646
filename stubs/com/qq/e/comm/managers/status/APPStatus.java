// Stand-in for the GDT (Tencent) ad SDK's app status: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.managers.status;

public class APPStatus {
    private final String appId;

    public APPStatus(String appId) {
        this.appId = appId;
    }

    public String getAPPID() {
        return appId;
    }
}
