/*
 * Names the response headers a parser looks up. Each constant carries the exact header text in
 * key, so code reads a header through a constant rather than a literal.
 */
package com.fyber.inneractive.sdk.network;

/** The response headers read by the parser, each with its header key. */
public enum m {
    RETURNED_AD_TYPE("Ad-Type"),
    ERROR_CODE("Error-Code"),
    SESSION_ID("Session-Id"),
    CONTENT_ID("Content-Id"),
    PUBLISHER_ID("Publisher-Id"),
    WIDTH("Ad-Width"),
    HEIGHT("Ad-Height"),
    SDK_IMPRESSION_URL("Impression-Url"),
    SDK_CLICK_URL("Click-Url"),
    AD_TIMEOUT("Ad-Timeout"),
    AD_COMPLETION_URL("Completion-Url"),
    AD_UNIT_ID("Ad-Unit-Id"),
    AD_UNIT_TYPE("Ad-Unit-Type"),
    AD_UNIT_DISPLAY_TYPE("Ad-Unit-Display-Type"),
    AD_NETWORK("Ad-Network"),
    AD_NETWORK_ID("Ad-Network-Id"),
    CREATIVE_ID("Creative-Id"),
    AD_DOMAIN("Ad-Domain"),
    APP_BUNDLE("App-Bundle"),
    CAMPAIGN_ID("Campaign-Id"),
    CPM_VALUE("Cpm-Value"),
    CPM_CURRENCY("Cpm-Currency"),
    BANNER_MRC_PERCENT("Mrc-Percent"),
    BANNER_MRC_DURATION("Mrc-Duration"),
    BANNER_MRC_IMPRESSION_URL("Mrc-Impression-Url"),
    INTERSTITIAL_SKIP_MODE("Skip-Mode"),
    IGNITE_INSTALL_URL("Ignite-Install-Url"),
    IGNITE_MODE("Ignite-Mode"),
    APP_BUNDLE_LAUNCHER("App-Bundle-Launcher"),
    BRAND_BIDDER_SHOW_ENDCARD("Show-Endcard"),
    BRAND_BIDDER_CTA_TEXT("Cta-Text"),
    MRAID_VIDEO_SIGNAL("Mraid-Video");

    /**
     * The header name as it appears in the response. Lookups use this text, so changing it changes
     * which header is read.
     */
    public final String key;

    /**
     * Each constant binds its key once, when the enum loads. All keys are distinct, so no two
     * constants read the same header.
     */
    m(String key) {
        this.key = key;
    }
}
