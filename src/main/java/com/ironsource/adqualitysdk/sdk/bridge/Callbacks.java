/*
 * Adapts the BaseCallback ad events to a tracker-style listener. Every method has an empty
 * default, so an implementer overrides only the events it needs. Each ad event forwards its
 * arguments unchanged to one tracker method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class Callbacks {

    // The eight BaseCallback events under the tracker's names:
    // loaded/load failed -> onStart, closed/show failed -> onStop, shown/rewarded -> onUpdate,
    // clicked -> onCancel, impression -> onError (the four-argument forms carry the extra).
    public interface TaskListener extends BaseCallback<WebView, Activity> {
        /**
         * Three-argument onStart receives loaded; the failure path arrives at the four-argument
         * overload instead.
         */
        default void onStart(JSONObject data, Object target, Object host) {
        }

        default void onStart(JSONObject data, Object target, Object extra, Object host) {
        }

        default void onStop(JSONObject data, Object target, Object host) {
        }

        default void onStop(JSONObject data, Object target, Object extra, Object host) {
        }

        default void onUpdate(JSONObject data, Object target, Object host) {
        }

        default void onUpdate(JSONObject data, Object target, Object extra, Object host) {
        }

        default void onCancel(JSONObject data, Object target, Object host) {
        }

        default void onError(JSONObject data, Object target, Object host) {
        }

        /**
         * Forwards unchanged, so overriding onStart alone changes what a load does.
         */
        @Override
        default void onAdLoaded(JSONObject data, Object target, Object host) {
            onStart(data, target, host);
        }

        /**
         * Load failure shares the name onStart with loaded; the extra argument, and so the
         * overload chosen, is what tells the two apart.
         */
        @Override
        default void onAdLoadFailed(JSONObject data, Object target, Object extra, Object host) {
            onStart(data, target, extra, host);
        }

        @Override
        default void onAdClosed(JSONObject data, Object target, Object host) {
            onStop(data, target, host);
        }

        /**
         * Show failure and close both reach onStop; only the show failure carries the extra.
         */
        @Override
        default void onAdShowFailed(JSONObject data, Object target, Object extra, Object host) {
            onStop(data, target, extra, host);
        }

        @Override
        default void onAdShown(JSONObject data, Object target, Object host) {
            onUpdate(data, target, host);
        }

        /**
         * Rewarded reaches the four-argument onUpdate, shown the three-argument one.
         */
        @Override
        default void onAdRewarded(JSONObject data, Object target, Object extra, Object host) {
            onUpdate(data, target, extra, host);
        }

        @Override
        default void onAdClicked(JSONObject data, Object target, Object host) {
            onCancel(data, target, host);
        }

        /**
         * onCancel and onError exist only in three-argument form, since clicked and impression
         * carry no extra.
         */
        @Override
        default void onAdImpression(JSONObject data, Object target, Object host) {
            onError(data, target, host);
        }
    }
}
