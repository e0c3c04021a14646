/*
 * Relays ad display and close callbacks to whichever ad listener the shared registry holds,
 * looking it up through the owner on each call, so a listener set or cleared later takes effect at
 * once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerProxy implements ISAdQualityAdListener {
    private SdkRegistryOwner owner;

    AdListenerProxy(SdkRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType type) {
        // When no listener is registered the callback is dropped.
        if (SdkRegistry.getAdListener(this.owner.registry) != null) {
            SdkRegistry.getAdListener(this.owner.registry).adDisplayed(adId, type);
        }
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType type) {
        if (SdkRegistry.getAdListener(this.owner.registry) != null) {
            SdkRegistry.getAdListener(this.owner.registry).adClosed(adId, type);
        }
    }
}
