// Stand-in for the myTarget ad SDK's MyTargetConfig: only what the ad-quality bridge's adapters use.
package com.my.target.common;

public class MyTargetConfig {
}
