/*
 * An adapter over BaseCallback with a WebView as the ad and a View as the host container. Every
 * event method is empty, so a subclass overrides only what it needs. The two failure events and
 * the reward event also pass an extra value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// Ad-lifecycle callback for an ad WebView inside a container view, with the typed event forms.
public abstract class WebViewContainerCallback implements BaseCallback<WebView, View> {

    public WebViewContainerCallback() {
    }

    public void onAdLoaded(JSONObject d, WebView v, View a) {
    }

    public void onAdLoadFailed(JSONObject d, WebView v, Object extra, View a) {
    }

    public void onAdShown(JSONObject d, WebView v, View a) {
    }

    public void onAdShowFailed(JSONObject d, WebView v, Object extra, View a) {
    }

    public void onAdClicked(JSONObject d, WebView v, View a) {
    }

    public void onAdClosed(JSONObject d, WebView v, View a) {
    }

    public void onAdImpression(JSONObject d, WebView v, View a) {
    }

    public void onAdRewarded(JSONObject d, WebView v, Object extra, View a) {
    }
}
