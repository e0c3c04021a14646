/*
 * An adapter over BaseCallback with a WebView as the ad and an Activity as the host. All eight
 * event methods do nothing, so a subclass overrides only those it needs. The load-failure,
 * show-failure and reward events also pass an extra value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

// Ad-lifecycle callback for an ad WebView shown in an activity, with the typed event forms.
public abstract class WebViewActivityCallback implements BaseCallback<WebView, Activity> {

    public WebViewActivityCallback() {
    }

    public void onAdLoaded(JSONObject d, WebView v, Activity a) {
    }

    public void onAdLoadFailed(JSONObject d, WebView v, Object extra, Activity a) {
    }

    public void onAdShown(JSONObject d, WebView v, Activity a) {
    }

    public void onAdShowFailed(JSONObject d, WebView v, Object extra, Activity a) {
    }

    public void onAdClicked(JSONObject d, WebView v, Activity a) {
    }

    public void onAdClosed(JSONObject d, WebView v, Activity a) {
    }

    public void onAdImpression(JSONObject d, WebView v, Activity a) {
    }

    public void onAdRewarded(JSONObject d, WebView v, Object extra, Activity a) {
    }
}
