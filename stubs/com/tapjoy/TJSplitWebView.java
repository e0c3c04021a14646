// Stand-in for the Tapjoy SDK's split web view: only what the ad-quality bridge's adapters use.
package com.tapjoy;

public class TJSplitWebView {
    private final String lastUrl;

    public TJSplitWebView(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
