/*
 * Thin wrappers over View and WebView calls. injectScript discards the script's result. isShown
 * requires both the view chain and its window to be visible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ViewUtils {

    public static void injectScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        // This getter and getWebChromeClient exist on WebView only from API level 26.
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    public static boolean isShown(View view) {
        return view.isShown() && view.getWindowVisibility() == View.VISIBLE;
    }
}
