/*
 * Tests the chaining WebViewClient that ends up on a WebView once the SDK holder is attached. Page
 * callbacks reach the SDK side before the app's client, and shouldOverrideUrlLoading asks the SDK
 * client before the app's client. client() builds clients that log their calls, and
 * listenToHolder() adds the SDK callbacks. The calls list holds the combined order, which each
 * test asserts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaravex.setup.ringtone.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingWebViewClientTest {

    /**
     * One log shared by every client and callback, so the assertions check the order across both
     * sides.
     */
    private final List<String> calls = new ArrayList<>();
    private WebView webView;

    // A client that logs its calls and overrides the URLs that start with its prefix.
    private WebViewClient client(final String name, final String overridePrefix) {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                calls.add(name + ":started");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add(name + ":finished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                calls.add(name + ":override");
                // A null prefix never overrides, so such a client always lets the load go ahead.
                return overridePrefix != null && url.startsWith(overridePrefix);
            }
        };
    }

    // The SDK's side of the hook: what WebViewHolder reports to its callbacks.
    private void listenToHolder() {
        // After this call and a page load, the WebView's client is a DelegatingWebViewClient, as
        // the first test asserts.
        WebViewHolder.get(webView, "bridge").addCallback(new JsCallback() {
            @Override
            public void onPageLoad(WebView view, String url, boolean isMainFrame) {
                calls.add("sdk:load " + url + " " + isMainFrame);
            }

            @Override
            public void onViewAttached(WebView view) {
                calls.add("sdk:attached");
            }
        });
    }

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = new WebView(activity);
    }

    @Test
    public void pageLoadReachesSdkClientThenAppClient() {
        webView.setWebViewClient(client("app", null));
        listenToHolder();

        // Makes the shadow WebView fire started and finished callbacks on loadUrl; idling the main
        // looper delivers them.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://example.com/ad");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(webView).getWebViewClient() instanceof DelegatingWebViewClient);
        // The SDK sees the load before the app's onPageStarted, and its attach callback comes
        // before the app's onPageFinished.
        assertEquals(Arrays.asList("sdk:load https://example.com/ad true", "app:started",
                "sdk:attached", "app:finished"), calls);
    }

    @Test
    public void shouldOverrideUrlLoadingAsTheChainDecides() {
        // The first argument is the app client and the second the SDK client, as the SDK-first
        // call order below shows.
        DelegatingWebViewClient chain = new DelegatingWebViewClient(client("app", "market:"), client("sdk", "cmd:"));

        // cmd: is claimed by the SDK client, so the app client is never asked.
        assertTrue(chain.shouldOverrideUrlLoading(webView, "cmd:refresh"));
        assertEquals(Arrays.asList("sdk:override"), calls);

        calls.clear();
        // For other URLs both clients are asked, SDK first; the app then overrides market: and
        // neither overrides https.
        assertTrue(chain.shouldOverrideUrlLoading(webView, "market://details"));
        assertFalse(chain.shouldOverrideUrlLoading(webView, "https://example.com"));
        assertEquals(Arrays.asList("sdk:override", "app:override", "sdk:override", "app:override"), calls);

        // A chain in front of a chain: the outer SDK client's override also tells the inner one.
        calls.clear();
        DelegatingWebViewClient outer = new DelegatingWebViewClient(chain, client("outer", "cmd:"));
        assertTrue(outer.shouldOverrideUrlLoading(webView, "cmd:x"));
        // The app client at the end of the inner chain is not reached once the outer SDK client
        // has claimed the URL.
        assertEquals(Arrays.asList("outer:override", "sdk:override"), calls);
    }

    @Test
    public void withoutAppClientTheChainFallsBackToTheDefault() {
        // No app client is set, so only the SDK side logs anything.
        listenToHolder();

        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://example.com/ad");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("sdk:load https://example.com/ad true", "sdk:attached"), calls);
        WebViewClient chain = shadowOf(webView).getWebViewClient();
        // With no app client behind it, the chain lets an ordinary URL load.
        assertFalse(chain.shouldOverrideUrlLoading(webView, "https://example.com/next"));
    }
}
