package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

// Load state of one WebView. Its listener hears the ad callbacks of that WebView: a load marks it
// loaded and runs the load listener, a failed load runs the error listener. Each listener runs once
// and must be set again for the next time.
public class WebViewLoader {
    private final WeakReference<WebView> webView;
    private Runnable loadListener;
    private Runnable errorListener;
    private boolean loaded;
    /**
     * Matches the target by identity, so events for other WebViews that share this listener are
     * ignored.
     */
    private final TaskRegistry.TaskListener listener = new TaskRegistry.TaskListener() {
        @Override
        public void onAdLoaded(JSONObject data, Object target, Object host) {
            if (target == getWebView()) {
                run(true);
            }
        }

        @Override
        public void onAdLoadFailed(JSONObject data, Object target, Object extra, Object host) {
            if (target == getWebView()) {
                run(false);
            }
        }
    };

    public WebViewLoader(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    public synchronized void setLoadListener(Runnable r) {
        this.loadListener = r;
    }

    public synchronized void setErrorListener(Runnable r) {
        this.errorListener = r;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    public WebView getWebView() {
        return webView.get();
    }

    public TaskRegistry.TaskListener getListener() {
        return listener;
    }

    /**
     * loaded always reflects the latest outcome, so a failure after a load clears it. The listener
     * is taken and cleared under the lock but run outside it. That lets it set a new listener
     * without blocking.
     */
    private void run(boolean success) {
        Runnable r;
        synchronized (this) {
            loaded = success;
            r = success ? loadListener : errorListener;
            if (success) {
                loadListener = null;
            } else {
                errorListener = null;
            }
        }
        if (r != null) {
            r.run();
        }
    }
}
