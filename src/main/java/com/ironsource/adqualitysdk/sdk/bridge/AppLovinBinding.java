package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.sdk.AppLovinSdk;

// AppLovin's binding: admits the SDK's marker class by name and reports the SDK version.
public class AppLovinBinding extends AdapterBase {
    public AppLovinBinding(String name) {
        super(name);
    }

    @Override
    public String getSdkVersion() {
        return AppLovinSdk.VERSION;
    }

    /**
     * Admits only AppLovinSdk's own class name; any other name, including null, yields null.
     */
    @Override
    Class resolveClass(String name) {
        return AppLovinSdk.class.getName().equals(name) ? AppLovinSdk.class : null;
    }
}
