/*
 * When its action fires, this callback tells the owner's registry it is ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCallback implements CallbackHost.Callback {
    private SdkRegistryOwner owner;

    ReadyCallback(SdkRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        SdkRegistry.notifyReady(owner.registry);
    }
}
