/*
 * Robolectric test that gives a WebView the app's own client, registers an SDK callback through
 * WebViewHolder, and prints the client the view holds afterwards. Page-load callbacks and a real
 * loadUrl then print from the app client and the SDK callback in the order they fire.
 * shouldOverrideUrlLoading is then asked, through the installed client, for one market link and
 * one https link.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.bridge.JsCallback;
import com.ironsource.adqualitysdk.sdk.bridge.WebViewHolder;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An app's ad WebView under the ad-quality bridge: the SDK's client in front of the app's, printed in call order. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityWebViewExample {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("app client: page started " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("app client: page finished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return url.startsWith("market:");
            }
        });
        WebViewHolder.get(webView, "example").addCallback(new JsCallback() {
            @Override
            public void onPageLoad(WebView view, String url, boolean isMainFrame) {
                System.out.println("sdk: page load " + url + " main frame " + isMainFrame);
            }

            @Override
            public void onViewAttached(WebView view) {
                System.out.println("sdk: page loaded");
            }
        });
        // The client is read after addCallback, so the printed name is whichever client is
        // installed at that point, not necessarily the anonymous one above.
        WebViewClient chain = shadowOf(webView).getWebViewClient();
        System.out.println("client now: " + chain.getClass().getSimpleName());
        // Robolectric fires the page-started and page-finished callbacks on the currently set
        // client without loading anything.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://example.com/ad");
        // Idling runs callbacks posted by loadUrl before the override checks below.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("override market://details: " + chain.shouldOverrideUrlLoading(webView, "market://details"));
        System.out.println("override https://example.com/next: " + chain.shouldOverrideUrlLoading(webView, "https://example.com/next"));
    }
}
