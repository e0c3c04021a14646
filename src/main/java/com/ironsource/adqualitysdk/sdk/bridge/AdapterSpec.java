/*
 * Describes one network adapter. getName, getInfo and getAdapter are aliases, so an implementation
 * supplies those values once, through getTag, getAdInfo and getBinding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface AdapterSpec {
    String getTag();

    Class getSdkClass();

    AdapterInfo.AdInfo getAdInfo();

    AdapterBase getBinding();

    String getKeyTag();

    default String getName() {
        return getTag();
    }

    default AdInfoSource.AdInfo getInfo() {
        return getAdInfo();
    }

    default AdapterBase getAdapter() {
        return getBinding();
    }
}
