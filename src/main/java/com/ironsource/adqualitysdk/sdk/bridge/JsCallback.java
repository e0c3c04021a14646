package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// Callbacks from the script injected into a WebView. The two name sets are one set of events:
// onLoad/onMessage/onFlag/onEvent reach onViewAttached/onUrlCommand/onPageLoad/onInfo.
public interface JsCallback {

    default void onLoad(WebView webView) {
        onViewAttached(webView);
    }

    default void onMessage(WebView webView, String name, String value) {
        onUrlCommand(webView, name, value);
    }

    default void onFlag(WebView webView, String name, boolean value) {
        onPageLoad(webView, name, value);
    }

    default void onEvent(WebView webView, String event) {
        onInfo(webView, event);
    }

    /**
     * The targets default to no-ops, so an implementer overrides only the events it needs.
     * Overriding onLoad and the others bypasses the forwarding.
     */
    default void onViewAttached(WebView webView) {
    }

    default void onUrlCommand(WebView webView, String event, String url) {
    }

    default void onPageLoad(WebView webView, String url, boolean isMainFrame) {
    }

    default void onInfo(WebView webView, String info) {
    }
}
