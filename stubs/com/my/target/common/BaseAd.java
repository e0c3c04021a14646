// Stand-in for the myTarget ad SDK's BaseAd: only what the ad-quality bridge's adapters use.
package com.my.target.common;

public class BaseAd {
}
