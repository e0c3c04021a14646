// Stand-in for the myTarget ad SDK's reward: only what the ad-quality bridge's adapters use.
package com.my.target.ads;

public final class Reward {
    public String type;
}
