package com.ironsource.adqualitysdk.sdk.bridge;

public interface AdapterSpec {
    String getTag();

    Class getSdkClass();

    AdapterInfo.AdInfo2 getAdInfo();

    AdapterBase getBinding();

    String getKeyTag();

    default String getName() {
        return getTag();
    }

    default AdInfoSource.AdInfo2 getInfo() {
        AdapterInfo.AdInfo2 info = getAdInfo();
        return new AdInfoSource.AdInfo2(info.name, info.version);
    }

    default AdapterBase getAdapter() {
        return getBinding();
    }
}
