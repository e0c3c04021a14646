// Stand-in for the Five ad SDK's configuration: only what the ad-quality bridge's adapters use.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
