/*
 * Ad lifecycle callbacks with empty defaults, so an implementation overrides only the events it
 * handles. Each receives the event data as JSON, the target and the host. Load failure, show
 * failure and reward also receive an extra object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface BaseCallback<A, B> {
    default void onAdLoaded(JSONObject data, Object target, Object host) {
    }

    default void onAdLoadFailed(JSONObject data, Object target, Object extra, Object host) {
    }

    default void onAdShown(JSONObject data, Object target, Object host) {
    }

    default void onAdShowFailed(JSONObject data, Object target, Object extra, Object host) {
    }

    default void onAdClicked(JSONObject data, Object target, Object host) {
    }

    default void onAdClosed(JSONObject data, Object target, Object host) {
    }

    default void onAdImpression(JSONObject data, Object target, Object host) {
    }

    default void onAdRewarded(JSONObject data, Object target, Object extra, Object host) {
    }
}
