/*
 * Admits an app key only when the configured list contains it; the test uses the list's contains,
 * so matching is exact.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public class Connector {
    private final List<String> appKeys;

    public Connector(List<String> appKeys) {
        this.appKeys = appKeys;
    }

    public boolean accepts(String appKey) {
        return appKeys.contains(appKey);
    }
}
