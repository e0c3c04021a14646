package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

// The handler WebViewTracker attaches to each tracked WebView; its state is the WebView's Activity.
public class WebViewHandlerImpl extends WebViewHandler<Object> {

    @Override
    Object createState(WebView view) {
        // The state handed along with each event is the Activity found for this WebView.
        return ViewCollector.findActivity(view);
    }

    /**
     * Typed so that only Activity-hosted callbacks can be set.
     */
    public void setCallback(BaseCallback<WebView, Activity> callback) {
        this.callback = callback;
    }
}
