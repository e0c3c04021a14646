package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdSettings;
import com.facebook.ads.BuildConfig;

// Facebook's binding: admits the SDK's marker class by name and reports the SDK version.
public class FacebookBinding extends AdapterBase {
    public FacebookBinding(String name) {
        super(name);
    }

    @Override
    public String getSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    Class resolveClass(String name) {
        // Only the exact AdSettings class name resolves; any other name, null included, gives
        // null.
        return AdSettings.class.getName().equals(name) ? AdSettings.class : null;
    }
}
