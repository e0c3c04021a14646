// Stand-in for the myTarget ad SDK's version holder: only what the ad-quality bridge's adapters use.
package com.my.target.common;

public final class MyTargetVersion {
    public static final String VERSION = "1.0.0";
}
