// Stand-in for the GDT (Tencent) ad SDK's entry class: only what the ad-quality bridge's adapters use.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static final IGDTAdManager manager = new IGDTAdManager() {
    };

    public static IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
