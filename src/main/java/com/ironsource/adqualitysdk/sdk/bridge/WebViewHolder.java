/*
 * Keeps one holder per WebView in a weak-keyed static map and wraps the view in a WebViewLoader.
 * It fronts the view's existing client with one that reports page starts and finishes. Each
 * JsCallback event reaching the holder is passed on to every registered listener. detach and
 * destroy drop the map entry, so isAttached turns false and a later get builds a new holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewHolder implements JsCallback {

    /**
     * WeakHashMap holds keys weakly, so an entry can vanish once its WebView is otherwise
     * unreachable.
     */
    private static Map<WebView, WebViewHolder> instances = new WeakHashMap<>();
    String tag;
    private WebViewLoader loader;
    /**
     * A HashSet ignores a callback added twice and delivers in no fixed order.
     */
    private Set<JsCallback> listeners = new HashSet<>();

    private WebViewHolder(WebView webView, String tag) {
        this.tag = tag;
        this.loader = new WebViewLoader(webView);
        loader.setLoadListener(this::reloadPage);
        loader.setErrorListener(this::refreshPage);
        // The SDK's client goes in front of the app's: page starts and loads reach this holder's callbacks.
        webView.setWebViewClient(new DelegatingWebViewClient(ViewUtils.getWebViewClient(webView), new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A page start is reported as a flag named by its URL with value true.
                onFlag(view, url, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                onLoad(view);
            }
        }));
    }

    /**
     * The tag counts only when a holder is created; a later call for the same view returns the
     * first holder, tag unchanged.
     */
    public static WebViewHolder get(WebView webView, String tag) {
        WebViewHolder holder = instances.get(webView);
        if (holder == null) {
            holder = new WebViewHolder(webView, tag);
            instances.put(webView, holder);
        }
        return holder;
    }

    public final void destroy() {
        instances.remove(getWebView());
        listeners.clear();
    }

    public final boolean isAttached() {
        return instances.get(getWebView()) == this;
    }

    public final void detach() {
        instances.remove(getWebView());
    }

    public final void resume() {
        WebView webView = getWebView();
        // The loader may hold no WebView, so null is checked first.
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Repeats the constructor's load-listener registration; refreshPage does the same for the
     * error listener.
     */
    public final void reloadPage() {
        loader.setLoadListener(this::reloadPage);
    }

    public final void refreshPage() {
        loader.setErrorListener(this::refreshPage);
    }

    public final void addCallback(JsCallback callback) {
        listeners.add(callback);
    }

    public final void removeCallback(JsCallback callback) {
        listeners.remove(callback);
    }

    public final boolean isReady() {
        return loader.isLoaded();
    }

    public final WebView getWebView() {
        return loader.getWebView();
    }

    public final TaskRegistry.TaskListener getTaskListener() {
        return loader.getListener();
    }

    @Override
    public final void onLoad(WebView webView) {
        // Iterating a copy lets callbacks add or remove callbacks during dispatch without a
        // ConcurrentModificationException; the other dispatch methods do the same.
        Set<JsCallback> listeners = new HashSet<>(this.listeners);
        for (JsCallback callback : listeners) {
            if (callback != null) {
                callback.onLoad(webView);
            }
        }
    }

    @Override
    public final void onMessage(WebView webView, String name, String value) {
        Set<JsCallback> listeners = new HashSet<>(this.listeners);
        for (JsCallback callback : listeners) {
            if (callback != null) {
                callback.onMessage(webView, name, value);
            }
        }

    }

    @Override
    public final void onFlag(WebView webView, String name, boolean value) {
        Set<JsCallback> listeners = new HashSet<>(this.listeners);
        for (JsCallback callback : listeners) {
            if (callback != null) {
                callback.onFlag(webView, name, value);
            }
        }

    }

    @Override
    public final void onEvent(WebView webView, String event) {
        Set<JsCallback> listeners = new HashSet<>(this.listeners);
        for (JsCallback callback : listeners) {
            if (callback != null) {
                callback.onEvent(webView, event);
            }
        }

    }
}
