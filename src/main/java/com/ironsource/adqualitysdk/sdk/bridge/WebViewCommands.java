package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

// Base of WebViewHandler and WebViewTracker. A handler turns the page's messages into events
// for its callback (the tracker's); the tracker hands the events it receives on to its own callback
// (set by whoever created it). Events (see Callbacks.TaskListener): dispatch -> start, sendResult -> stop,
// fillState and dispatchWithCallback -> update.
public abstract class WebViewCommands {

    /**
     * While this is null, every event is dropped.
     */
    BaseCallback callback;

    /**
     * By default the name is the tag of the object; null stays null.
     */
    public String getJsName(Object tracker) {
        return tagOf(tracker);
    }

    /**
     * The tag is the hash code in lowercase hex, so a hash of 255 gives "ff".
     */
    protected String tagOf(Object o) {
        return o == null ? null : Integer.toHexString(o.hashCode());
    }

    // The page reported its state: name it and post it as an update on the main thread.
    public void fillState(JSONObject message, Object webView, Object state) {
        try {
            // A JSONException here is swallowed, and the message is still posted without the name.
            // A null name removes the key from the message.
            message.put(JsonKeys.NAME, getJsName(state));
        } catch (JSONException e) {
            // Ignored
        }
        if (callback != null) {
            // Posted rather than called, so the callback runs later on the main thread and not on
            // the caller's.
            ThreadUtils.postToMain(new WebViewDeferredTask(callback, message, webView, state));
        }
    }

    // Removes what must not leave the WebView; the base class keeps everything.
    public void stripField(JSONObject message, Object webView, Object state) {
    }

    public void dispatch(JSONObject message, WebView webView, TaskRegistry.TaskListener target, Object state) {
        // Stripping happens before the callback check, so the message is changed even when no
        // callback is set.
        stripField(message, webView, state);
        if (callback != null) {
            // The start event carries target as its extra detail.
            callback.onAdLoadFailed(message, webView, target, state);
        }
    }

    public void sendResult(JSONObject message, WebView webView, Object state) {
        stripField(message, webView, state);
        if (callback != null) {
            callback.onAdClosed(message, webView, state);
        }
    }

    public void sendResult(JSONObject message, WebView webView, TaskRegistry.TaskListener target, Object state) {
        stripField(message, webView, state);
        if (callback != null) {
            callback.onAdShowFailed(message, webView, target, state);
        }
    }

    public void dispatchWithCallback(JSONObject message, WebView webView, JsCallback jsCallback, Object state) {
        stripField(message, webView, state);
        if (callback != null) {
            callback.onAdRewarded(message, webView, jsCallback, state);
        }
    }

    /**
     * The track methods call the callback directly on the caller's thread and skip stripField.
     */
    public void trackStart(JSONObject data, WebView view, Activity activity) {
        if (callback != null) {
            callback.onAdLoaded(data, view, activity);
        }
    }

    public void trackStart(JSONObject data, WebView view, Object extra, Activity activity) {
        if (callback != null) {
            callback.onAdLoadFailed(data, view, extra, activity);
        }
    }

    public void trackStop(JSONObject data, WebView view, Activity activity) {
        if (callback != null) {
            callback.onAdClosed(data, view, activity);
        }
    }

    public void trackStop(JSONObject data, WebView view, Object extra, Activity activity) {
        if (callback != null) {
            callback.onAdShowFailed(data, view, extra, activity);
        }
    }

    public void trackError(JSONObject data, WebView view, Activity activity) {
        if (callback != null) {
            callback.onAdImpression(data, view, activity);
        }
    }

    public void trackUpdate(JSONObject data, WebView view, Activity activity) {
        if (callback != null) {
            callback.onAdShown(data, view, activity);
        }
    }

    public void trackUpdate(JSONObject data, WebView view, Object extra, Activity activity) {
        if (callback != null) {
            callback.onAdRewarded(data, view, extra, activity);
        }
    }

    public void trackCancel(JSONObject data, View view, Activity activity) {
        if (callback != null) {
            // This is the only event passed a plain View instead of a WebView.
            callback.onAdClicked(data, view, activity);
        }
    }
}
