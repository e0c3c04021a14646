// Stand-in for the myTarget ad SDK's banner view: only what the ad-quality bridge's adapters use.
package com.my.target.ads;

public class MyTargetView {
    public static class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
