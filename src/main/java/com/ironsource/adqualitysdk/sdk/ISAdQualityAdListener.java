/*
 * Callbacks the app receives when a tracked ad is displayed and closed.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
    void adDisplayed(String adId, ISAdQualityAdType type);

    void adClosed(String adId, ISAdQualityAdType type);
}
