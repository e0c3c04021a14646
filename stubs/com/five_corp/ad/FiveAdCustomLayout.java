// Stand-in for the Five ad SDK's custom-layout ad: only what the ad-quality bridge's adapters use.
package com.five_corp.ad;

public class FiveAdCustomLayout {
    private final String advertiserName;

    public FiveAdCustomLayout(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }
}
