// Stand-in for the GDT (Tencent) ad SDK's base ad: only what the ad-quality bridge's adapters use.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
