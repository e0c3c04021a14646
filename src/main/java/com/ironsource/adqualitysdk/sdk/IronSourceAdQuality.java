package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.SdkRegistry;

public class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    // The app's entry: sets the SDK going and reports through the two listeners.
    public static void initialize(Context context, String appKey, ISAdQualityInitListener initListener,
                                  ISAdQualityAdListener adListener) {
        // Every entry point forwards to the same registry instance, and that instance holds all
        // the state.
        SdkRegistry.getInstance().start(context, appKey, initListener, adListener);
    }

    // Revenue of a mediated impression, from the app's own mediation.
    public static void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        // The revenue is passed on unchecked, so a null value reaches the registry as is.
        SdkRegistry.getInstance().reportRevenue(revenue);
    }

    // The level below which the SDK's log messages are dropped.
    public static void setLogLevel(ISAdQualityLogLevel level) {
        SdkRegistry.getInstance().setLevel(level);
    }

    // The app's user segment, reported once the SDK has started.
    public static void setSegment(ISAdQualitySegment segment) {
        SdkRegistry.getInstance().setSegment(segment);
    }
}
