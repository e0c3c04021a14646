/*
 * Wraps one SdkRegistryTask, given at construction and kept in a final field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class RegistryTaskHandler {
    private final SdkRegistryTask task;

    public RegistryTaskHandler(SdkRegistryTask task) {
        this.task = task;
    }
}
