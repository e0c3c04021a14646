/*
 * An adapter over BaseCallback with a View as the ad and an Activity as the host. Every event
 * method is empty, so a subclass overrides only the events it needs. The load-failure,
 * show-failure and reward events also carry an extra value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

// Ad-lifecycle callback for an ad view shown in an activity, with the typed event forms.
public abstract class ViewActivityCallback implements BaseCallback<View, Activity> {

    public ViewActivityCallback() {
    }

    public void onAdLoaded(JSONObject d, View v, Activity a) {
    }

    public void onAdLoadFailed(JSONObject d, View v, Object extra, Activity a) {
    }

    public void onAdShown(JSONObject d, View v, Activity a) {
    }

    public void onAdShowFailed(JSONObject d, View v, Object extra, Activity a) {
    }

    public void onAdClicked(JSONObject d, View v, Activity a) {
    }

    public void onAdClosed(JSONObject d, View v, Activity a) {
    }

    public void onAdImpression(JSONObject d, View v, Activity a) {
    }

    public void onAdRewarded(JSONObject d, View v, Object extra, Activity a) {
    }
}
