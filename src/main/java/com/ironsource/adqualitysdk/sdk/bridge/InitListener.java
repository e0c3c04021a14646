/*
 * Passes SDK initialization outcomes straight to the registry's static handlers, resolving the
 * registry through the owner at call time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitListener implements ISAdQualityInitListener {
    private SdkRegistryOwner owner;

    InitListener(SdkRegistryOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkRegistry.onInitSuccess(this.owner.registry);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError e, String msg) {
        // The error code and message are forwarded unchanged.
        SdkRegistry.onInitFailed(this.owner.registry, e, msg);
    }
}
