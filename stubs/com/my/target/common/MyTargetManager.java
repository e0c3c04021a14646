// Stand-in for the myTarget ad SDK's MyTargetManager: only what the ad-quality bridge's adapters use.
package com.my.target.common;

public class MyTargetManager {
}
