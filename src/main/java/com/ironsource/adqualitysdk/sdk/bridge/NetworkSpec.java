package com.ironsource.adqualitysdk.sdk.bridge;

// Connector description of a network whose binding has no spec of its own: the SDK's marker class and the binding.
final class NetworkSpec implements AdapterSpec {
    private final Class sdkClass;
    private final AdapterBase binding;

    NetworkSpec(Class sdkClass, AdapterBase binding) {
        this.sdkClass = sdkClass;
        this.binding = binding;
    }

    @Override
    public String getTag() {
        // Tag and key tag both come from the binding's name, so they always agree.
        return binding.getName();
    }

    @Override
    public Class getSdkClass() {
        return sdkClass;
    }

    @Override
    public AdapterInfo.AdInfo getAdInfo() {
        // Built fresh on every call from the binding's current name and network version.
        return new AdapterInfo.AdInfo(binding.getName(), binding.getNetworkVersion());
    }

    @Override
    public AdapterBase getBinding() {
        return binding;
    }

    @Override
    public String getKeyTag() {
        return binding.getName();
    }
}
