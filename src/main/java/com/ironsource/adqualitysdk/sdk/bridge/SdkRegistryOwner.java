/*
 * Public, mutable back-reference to an SdkRegistry, which start hands to its callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class SdkRegistryOwner {
    public SdkRegistry registry;

    public SdkRegistryOwner(SdkRegistry registry) {
        this.registry = registry;
    }
}
