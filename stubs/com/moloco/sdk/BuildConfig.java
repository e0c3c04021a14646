// Stand-in for the Moloco ad SDK's build configuration (version name): only what the ad-quality bridge's adapters use.
package com.moloco.sdk;

public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.0";
}
