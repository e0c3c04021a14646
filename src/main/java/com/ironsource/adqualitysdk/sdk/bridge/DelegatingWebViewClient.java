/*
 * Wraps a WebView client so that each overridden WebViewClient callback goes first to an observing
 * client and then to a fallback client, or to WebViewClient's default when no fallback is set.
 * Each call to the observing client sits in a try/catch on Throwable that reports failures through
 * ErrorLogger, so a failure there never stops the fallback or default from running. For most
 * callbacks the result the WebView sees comes from the fallback or the default. Only the two
 * URL-override checks let the observing client force a true result, and that decision is passed
 * down through any nested wrapper. Both clients can be fetched by name through handle, and the log
 * texts are rebuilt at run time by two private decoders that share static state under locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

public class DelegatingWebViewClient extends WebViewClient implements TaskRegistry.TaskListener,
        BridgeMethodHandler {

    /**
     * Receives each callback after the observing client. It may be null, in which case
     * WebViewClient's own behaviour is used, and it may be another DelegatingWebViewClient,
     * forming a chain.
     */
    private WebViewClient fallbackClient;
    /**
     * Called first for every callback. Any Throwable it raises, including one from a null value
     * here, is caught, logged and swallowed.
     */
    private WebViewClient client;

    /**
     * Neither argument is checked or copied; both references are stored as given.
     */
    public DelegatingWebViewClient(WebViewClient fallback, WebViewClient client) {
        super();
        fallbackClient = fallback;
        this.client = client;
    }

    /**
     * These accessors are read only by handle, which hands the stored references to outside code.
     */
    private WebViewClient getFallbackClient() {
        return (fallbackClient);
    }

    private Object getClient() {
        return (client);
    }

    /**
     * True only for a non-null fallback whose runtime class is a subclass of WebViewClient. A
     * plain WebViewClient instance counts as not custom, so overrideUrl goes straight to super,
     * which runs the same base implementation without the extra call.
     */
    private boolean hasCustomFallback() {
        return (fallbackClient != null
                && !fallbackClient.getClass().equals(WebViewClient.class));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts with skipClient false, so the observing client's answer decides whether the
        // override is forced.
        return overrideUrl(view, url, false);
    }

    /**
     * Returns true when the observing client asks to override or skipClient is set; otherwise a
     * custom fallback or the default decides. For a chain A -> B, where B is a
     * DelegatingWebViewClient and A's client returns true, A calls B.overrideUrl with skipClient
     * true, B forwards further down regardless of its own client, and A returns true.
     */
    private boolean overrideUrl(WebView view, String url, boolean skipClient) {
        try {
            // The client is called before skipClient is tested, so even when the override is
            // already forced, this level's client still sees the URL.
            if (client.shouldOverrideUrlLoading(view, url) || skipClient) {
                // Propagate the override down a chain of wrapped clients
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).overrideUrl(view, url, true);
                }

                // The nested wrapper's return value is ignored; the override is reported as taken
                // at this level.
                return true;
            }
        } catch (Throwable e) {
            // A throwing client is logged and treated like a false answer, even when skipClient
            // was set, so control falls through to the fallback below.
            ErrorLogger.log(decodeText("", KeyEvent.normalizeMetaState(0)).intern(),
                    decodeKeyedText(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 51).intern(),
                    e, false);
        }

        // If the custom fallback throws, the error is logged and the default at the end decides.
        if (hasCustomFallback()) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                ErrorLogger.log(decodeText("", View.combineMeasuredStates(0, 0)).intern(),
                        decodeKeyedText(new int[]{}, TextUtils.indexOf("", '0') + 53).intern(), e, false);
            }
        }

        // Reached when there is no custom fallback, or when the fallback threw.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return overrideRequest(view, request, false);
    }

    /**
     * Uses the same forcing scheme as overrideUrl for the request-based callback. The difference
     * is that any non-null fallback is consulted, including a plain WebViewClient, and a throwing
     * fallback leads straight to the default answer.
     */
    private boolean overrideRequest(WebView view, WebResourceRequest request, boolean skipClient) {
        try {
            if (client.shouldOverrideUrlLoading(view, request) || skipClient) {
                // Propagate the override down a chain of wrapped clients
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).overrideRequest(view, request, true);
                }

                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", 1 - Long.signum(SystemClock.elapsedRealtime())).intern()
                    , decodeKeyedText(new int[]{},
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 54).intern(), e, false);
        }

        if (fallbackClient != null) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                ErrorLogger.log(decodeText("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(),
                        decodeKeyedText(new int[]{}, 55 - MotionEvent.axisFromString("")).intern(), e, false);
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // The notification callbacks below share one pattern: the client is called, any
            // Throwable from it is logged and swallowed, and then the event goes to exactly one of
            // the fallback or super.
            client.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", Long.signum(android.os.Process.getElapsedCpuTime()) - 1).intern(),
                    decodeKeyedText(new int[]{}, TextUtils.indexOf("", '0') + 35).intern(), e, false);
        }

        // The fallback call is not wrapped, so an exception from it propagates to the WebView's
        // caller.
        if (fallbackClient != null) {
            fallbackClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            client.onPageFinished(view, url);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", KeyEvent.normalizeMetaState(0)).intern(),
                    decodeText("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onPageFinished(view, url);
        } else {
            fallbackClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            client.onLoadResource(view, url);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(),
                    decodeText("", View.combineMeasuredStates(0, 0)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onLoadResource(view, url);
        } else {
            fallbackClient.onLoadResource(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The client's response is discarded, so it cannot replace the resource. Only the
            // fallback's or the default's response is returned.
            client.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(),
                    decodeText("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), e, false);
        }

        return fallbackClient != null ? fallbackClient.shouldInterceptRequest(view, url) : super
                .shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // As with the URL form above, the client only observes the request, and its response
            // is dropped.
            client.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern(),
                    decodeText("", Color.green(0)).intern(), e, false);

        }

        return fallbackClient != null ? fallbackClient.shouldInterceptRequest(view, request) : super
                .shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorLogger.log(decodeText("",
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern(),
                    decodeText("", TextUtils.indexOf("", "")).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(
            WebView view, int errorCode, String description, String failingUrl) {
        try {
            client.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(),
                    decodeKeyedText(new int[]{}, 36 - KeyEvent.getDeadChar(0, 0)).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            client.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", -1 - TextUtils.indexOf("", '0')).intern(),
                    decodeText("", Drawable.resolveOpacity(0, 0)).intern(), e, false);
        }

        // Unlike the other callbacks, forwarding here is guarded, but only against Error. An
        // Exception from the fallback or the default still propagates.
        try {
            if (fallbackClient != null) {
                fallbackClient.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        } catch (Error e) {
            ErrorLogger.log(decodeText("", android.os.Process.myTid() >> 22).intern(),
                    decodeKeyedText(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 27).intern(), e, false);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            client.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1).intern(),
                    decodeText("", View.MeasureSpec.getSize(0)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
        } else {
            fallbackClient.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The client runs before the handler is passed on. If the client already calls proceed
            // or cancel, the fallback or default still receives the same handler afterwards; with
            // no fallback, WebViewClient's default cancels it.
            client.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(),
                    decodeKeyedText(new int[]{}, TextUtils.getTrimmedLength("") + 39).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedSslError(view, handler, error);
        } else {
            fallbackClient.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            // As with the SSL handler, with no fallback WebViewClient's default cancels the
            // certificate request after the client has seen it.
            client.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decodeText("", -1 - android.os.Process.getGidForName("")).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedClientCertRequest(view, request);
        } else {
            fallbackClient.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(
            WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            // With no fallback, WebViewClient's default cancels the auth handler after the
            // client's call.
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", (byte) KeyEvent.getModifierMetaStateMask() + 1).intern(),
                    decodeText("", ExpandableListView.getPackedPositionType(0L)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The boolean from the client is ignored; only the fallback or the default decides
            // whether the key is taken away from the WebView.
            client.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", ViewConfiguration.getWindowTouchSlop() >> 8).intern(),
                    decodeText("", MotionEvent.axisFromString("") + 1).intern(), e, false);
        }

        return fallbackClient != null ? fallbackClient.shouldOverrideKeyEvent(view, event)
                                        : super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            client.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", KeyEvent.keyCodeFromString("")).intern(),
                    decodeKeyedText(new int[]{}, TextUtils.indexOf("", "", 0) + 40).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onUnhandledKeyEvent(view, event);
        } else {
            fallbackClient.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            client.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", 1 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern(),
                    decodeText("", Color.blue(0)).intern(), e, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(
            WebView view, String realm, String account, String args) {
        try {
            client.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            String tag = decodeText("", ViewConfiguration.getEdgeSlop() >> 16).intern();
            ErrorLogger.log(tag,
                    decodeText("", Long.signum(SystemClock.uptimeMillis()) - 1).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
        } else {
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            client.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decodeKeyedText(new int[]{}, 34 - Color.green(0)).intern(), e, false);
        }

        if (fallbackClient == null) {
            super.onPageCommitVisible(view, url);
        } else {
            fallbackClient.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            client.onReceivedError(view, request, error);
        } catch (Throwable e) {
            ErrorLogger.log(decodeText("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(),
                    decodeKeyedText(new int[]{}, 36 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(),
                    e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedError(view, request, error);
        } else {
            fallbackClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(
            WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            client.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            String tag = decodeText("", Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 1).intern();
            ErrorLogger.log(tag,
                    decodeText("", Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern(),
                    e, false);
        }

        if (fallbackClient == null) {
            super.onReceivedHttpError(view, request, errorResponse);
        } else {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            // The client's answer is ignored here as well.
            client.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            String tag = decodeText("", ExpandableListView.getPackedPositionChild(0L) + 1).intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorLogger.log(tag,
                    decodeText("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(), e, false);
        }

        // With no fallback this returns true, telling the platform that the render-process loss
        // was handled so the app is not killed. Otherwise the fallback's own answer is passed
        // through.
        return fallbackClient != null ? fallbackClient.onRenderProcessGone(view, detail) : true;
    }

    // Returns one of the two wrapped clients, selected by the requested method name
    @Override
    public final Object handle(String method, List<Object> args, CallContext context) {
        // Stays null when the name matches neither case, including a name whose hash collides but
        // whose equals check fails.
        Object ret = null;
        // The hash selects a candidate case and equals then confirms the exact name, so a hash
        // collision alone cannot select a client.
        switch (method.hashCode()) {
            case 381550901:
                if (method.equals(decodeKeyedText(new int[]{},
                        24 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern())) {
                    ret = getFallbackClient();
                }
                break;
            case 368095040:
                if (method.equals(decodeKeyedText(new int[]{},
                        18 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    ret = getClient();
                }
                break;
        }

        return ret;
    }

    /**
     * Shared mask value for decodeText. It is passed to XorCipher.prepare and also multiplied into
     * the per-position term.
     */
    private static long key = 8321474181898598986L;

    /**
     * Key material for decodeKeyedText. It is cloned on each call, so whatever expandKeys does to
     * its argument touches only the copy.
     */
    private static int[] keyTable = {};

    // Decodes a string whose characters are XOR-masked with the key
    private static String decodeText(String encoded, int offset) {
        char[] chars = null;
        if (encoded != null)
            chars = encoded.toCharArray();
        // XorCipher.index and offset are static fields shared by every caller. Running the whole
        // transform under XorCipher.lock stops concurrent decodes from overwriting each other's
        // counters.
        synchronized (XorCipher.lock) {
            chars = XorCipher.prepare(DelegatingWebViewClient.key, chars, offset);
            // Positions 0 to 3 of the prepared array act as the repeating mask and are not
            // transformed themselves.
            XorCipher.index = 4;
            while (XorCipher.index < chars.length) {
                XorCipher.offset = XorCipher.index - 4;
                // Each char is XORed with mask char index % 4 and with the low 16 bits of (index -
                // 4) * key. At index 6, for example, the mask char is chars[2] and the multiplier
                // is 2.
                chars[XorCipher.index] =
                        (char) (
                                chars[XorCipher.index] ^ chars[XorCipher.index % 4]
                                        ^ (XorCipher.offset * DelegatingWebViewClient.key)
                        );
                XorCipher.index++;
            }
            // Drops the four mask chars, so the result is chars.length - 4 long.
            return new String(chars, 4, chars.length - 4);
        }
    }

    // Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher
    private static String decodeKeyedText(int[] data, int len) {
        // BlockDecoderState's counter, left and right are static, so the lock keeps each call's
        // block state from being overwritten while it runs.
        synchronized (BlockDecoderState.lock) {
            char[] tmp = new char[4];
            // Each int yields two chars, so output holds twice as many chars as data has ints.
            char[] output = new char[data.length << 1];
            int[] expandInput = keyTable.clone();
            // Steps by two ints per 64-bit block. data must therefore hold an even number of ints,
            // or data[counter + 1] is read past the end.
            for (BlockDecoderState.counter = 0; BlockDecoderState.counter < data.length;
                    BlockDecoderState.counter += 2) {
                int counter = BlockDecoderState.counter;
                // Splits the block's two ints into four 16-bit chars, high half first.
                tmp[0] = (char) (data[counter] >> 16);
                tmp[1] = (char) data[counter];
                tmp[2] = (char) (data[counter + 1] >> 16);
                tmp[3] = (char) data[counter + 1];

                // Chars are non-negative, so adding the shifted high char to the low char rebuilds
                // each int exactly. For example, 0x0041 and 0x0042 give left = 0x00410042.
                BlockDecoderState.left = (tmp[0] << 16) + tmp[1];
                BlockDecoderState.right = (tmp[2] << 16) + tmp[3];

                // expandKeys is applied to the copy once before this block's rounds and again
                // after them, so each block works from the schedule as the previous block left it.
                BlockDecoderState.expandKeys(expandInput);

                // Sixteen rounds use subkeys 0 to 15. In each round, left is XORed with the round
                // subkey, mix of left is XORed into right, and the halves swap.
                for (int idx = 0; idx < 16; idx++) {
                    BlockDecoderState.left ^= expandInput[idx];

                    final int mixVal = BlockDecoderState.mix(BlockDecoderState.left);
                    BlockDecoderState.right = mixVal ^ BlockDecoderState.right;
                    int tmp1 = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = tmp1;
                }

                {
                    // Undoes the last round's swap, then XORs the old left with subkey 16 to give
                    // right and the old right with subkey 17 to give left.
                    int tmp1 = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = tmp1;
                    BlockDecoderState.right = tmp1 ^ expandInput[16];
                    BlockDecoderState.left ^= expandInput[17];
                    // Splits the finished halves back into four chars, high half first, matching
                    // the order used when reading the block.
                    tmp[0] = (char) (BlockDecoderState.left >>> 16);
                    tmp[1] = (char) (BlockDecoderState.left);
                    tmp[2] = (char) (BlockDecoderState.right >>> 16);
                    tmp[3] = (char) (BlockDecoderState.right);
                }

                BlockDecoderState.expandKeys(expandInput);

                // The block starting at int counter fills chars 2 * counter to 2 * counter + 3.
                // For example, the block at counter 2 writes output[4] through output[7].
                output[counter << 1] = tmp[0];
                output[(counter << 1) + 1] = tmp[1];
                output[(counter << 1) + 2] = tmp[2];
                output[(counter << 1) + 3] = tmp[3];
            }
            // Keeps only the first len chars, which drops unused chars from the last block. len
            // must not exceed output.length, or the String constructor throws.
            return new String(output, 0, len);
        }
    }
}
