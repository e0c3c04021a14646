// Stand-in for the myTarget ad SDK's ad activity: only what the ad-quality bridge's adapters use.
package com.my.target.common;

public class MyTargetActivity {
    public interface ActivityEngine {
    }
}
