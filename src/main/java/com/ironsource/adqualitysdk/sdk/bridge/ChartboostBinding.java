package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;

// Chartboost's binding: admits the SDK's marker class by name and reports the SDK version.
public class ChartboostBinding extends AdapterBase {
    public ChartboostBinding(String name) {
        super(name);
    }

    @Override
    public String getSdkVersion() {
        return Chartboost.getSDKVersion();
    }

    @Override
    Class resolveClass(String name) {
        return Chartboost.class.getName().equals(name) ? Chartboost.class : null;
    }
}
