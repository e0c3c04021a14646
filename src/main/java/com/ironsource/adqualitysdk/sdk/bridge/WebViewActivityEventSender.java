/*
 * Turns WebViewActivityCallback ad events into EventBridge dispatches. Each Object-typed override
 * casts its target to WebView and its host to Activity, then calls the typed overload. That
 * overload computes an event name with decode and hands it to report, which prepends a decoded tag
 * and dispatches the name using the synchronous flag fixed at construction. The static shadow and
 * sequence counters are shared by all instances and rewritten without locking on every call; in
 * some overloads their parity picks between two sets of decode arguments. decode holds
 * CharDecoderState.lock because its working fields are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewActivityEventSender extends WebViewActivityCallback {
    // Counters that drive the opaque branch conditions below.
    private static int sequence = 1;
    private static int shadow;
    /**
     * The three mask fields are XORed into every output char of decode. Because of maskLong the
     * expression is evaluated as a long, and the char cast keeps only its low 16 bits.
     */
    private static long maskLong = 7029290190746002620L;
    private static int maskInt;
    private static char maskChar;
    private EventBridge bridge;
    /**
     * Passed unchanged as the third argument of every dispatchEvent call this instance makes.
     */
    private boolean synchronous;

    WebViewActivityEventSender(EventBridge eventBridge, boolean synchronous) {
        super();
        this.bridge = eventBridge;
        this.synchronous = synchronous;
    }

    @Override
    public final void onAdLoaded(JSONObject data, Object target, Object host) {
        int step = sequence + 121;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        // The casts throw ClassCastException if target is not a WebView or host is not an
        // Activity; null values pass through to the typed overload.
        onAdLoaded(data, (WebView) target, (Activity) host);
        if (branch != 0) {
            try {
                ((WebViewActivityEventSender) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = sequence + 73;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdLoadFailed(JSONObject data, Object target, Object extra, Object host) {
        int step = sequence + 97;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        onAdLoadFailed(data, (WebView) target, extra, (Activity) host);
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = shadow + 27;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdShown(JSONObject data, Object target, Object host) {
        int step = shadow + 93;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        onAdShown(data, (WebView) target, (Activity) host);
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdShowFailed(JSONObject data, Object target, Object extra, Object host) {
        int step = shadow + 75;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 20 : 1;
        onAdShowFailed(data, (WebView) target, extra, (Activity) host);
        if (branch == 20) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = sequence + 91;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdClicked(JSONObject data, Object target, Object host) {
        int step = shadow + 13;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        onAdClicked(data, (WebView) target, (Activity) host);
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = sequence + 71;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdClosed(JSONObject data, Object target, Object host) {
        int step = sequence + 23;
        shadow = step % 128;
        int parity = step % 2;
        onAdClosed(data, (WebView) target, (Activity) host);
        int nextStep = shadow + 13;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 99 : 51) != 99) {
            return;
        }
        try {
            ((WebViewActivityEventSender) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdRewarded(JSONObject data, Object target, Object extra, Object host) {
        int step = sequence + 33;
        shadow = step % 128;
        int parity = step % 2;
        int fallback = 1;
        int branch = parity != 0 ? 58 : 1;
        onAdRewarded(data, (WebView) target, extra, (Activity) host);
        if (branch != 1) {
            try {
                ((WebViewActivityEventSender) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = shadow + 109;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : fallback) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdImpression(JSONObject data, Object target, Object host) {
        int step = shadow + 15;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        onAdImpression(data, (WebView) target, (Activity) host);
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = sequence + 113;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdImpression(JSONObject data, WebView webView, Activity activity) {
        int step = sequence + 75;
        shadow = step % 128;
        // An even step takes the first arm. Color.rgb(0, 0, 0) is 0xFF000000, which gives that arm
        // seed 0 and offset 1302536047. Color.rgb(0, 1, 1) and Color.blue(1) give the second arm
        // seed 257 and offset 1302536048.
        report(((step % 2 != 0 ? 70 : 71) != 70
                ? decode((char) (-16777216 - Color.rgb(0, 0, 0)),
                "", Color.blue(0) + 1302536047,
                "", "")
                : decode((char) (Color.rgb(0, 1, 1) - 16777216),
                "", Color.blue(1) + 1302536047,
                "", "")).intern(), data, webView, null, activity);
    }

    @Override
    public final void onAdClosed(JSONObject data, WebView webView, Activity activity) {
        int step = shadow + 71;
        sequence = step % 128;
        int parity = step % 2;
        // View.resolveSizeAndState(0, 0, 0) sees an UNSPECIFIED spec and returns the size 0, so
        // the offset here is 0.
        report(decode((char) (46378 - (ViewConfiguration.getScrollBarSize() >> 8)),
                "",
                View.resolveSizeAndState(0, 0, 0), "", "").intern(),
                data, webView, null, activity);
        int nextStep = sequence + 19;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdLoadFailed(JSONObject data, WebView webView, Object extra, Activity activity) {
        int step = sequence + 35;
        shadow = step % 128;
        // An odd step takes the second arm. Both arms pass the same kind of arguments and differ
        // only in the characters and bounds given to TextUtils.lastIndexOf.
        report(((step % 2 != 0 ? 31 : 99) != 31
                ? decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                "",
                -1186457406 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                "")
                : decode((char) (-1 - TextUtils.lastIndexOf("", '6', 0, 0)),
                "",
                -1186457406 - TextUtils.lastIndexOf("", 'r', 1, 0), "",
                "")).intern(), data, webView, extra, activity);
    }

    @Override
    public final void onAdRewarded(JSONObject data, WebView webView, Object extra, Activity activity) {
        int step = shadow + 83;
        sequence = step % 128;
        char seed;
        int offset;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            seed = (char) (59880 - (android.os.Process.myPid() >> 22));
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so this arm's offset is -229941071 minus a sign of 0.
            offset = -229941071 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        } else {
            // Java masks the shift count to five bits, so the seed depends only on the low bits of
            // myPid - 51.
            seed = (char) (59880 >> android.os.Process.myPid() - 51);
            float length = PointF.length(0.0F, 1.0F);
            // PointF.length(0, 1) is 1, which compares below 2 and gives -1. Any int % -1 is 0, so
            // this arm's offset is always 0.
            offset = -229941071 % (length > 2.0F ? 1 : length == 2.0F ? 0 : -1);
        }
        report(decode(seed, "", offset,
                "", "").intern(), data, webView, extra, activity);
        int nextStep = sequence + 41;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdShown(JSONObject data, WebView webView, Activity activity) {
        int step = sequence + 21;
        shadow = step % 128;
        int parity = step % 2;
        char seed = (char) KeyEvent.keyCodeFromString("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Comparing the friction against 0 yields its sign, so a positive friction gives an offset
        // of 1 - 1 = 0.
        report(decode(seed, "",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "",
                "").intern(), data, webView, null, activity);
        int nextStep = sequence + 103;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 43 : 27) != 27) {
            try {
                ((WebViewActivityEventSender) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdClicked(JSONObject data, WebView webView, Activity activity) {
        int step = sequence + 111;
        shadow = step % 128;
        int parity = step % 2;
        // Drawable.resolveOpacity returns its first argument when both arguments are equal, so the
        // offset is 0.
        report(decode((char) TextUtils.getOffsetBefore("", 0),
                "",
                Drawable.resolveOpacity(0, 0), "", "").intern(), data,
                webView, null, activity);
        int nextStep = shadow + 121;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdShowFailed(JSONObject data, WebView webView, Object extra, Activity activity) {
        int step = shadow + 39;
        sequence = step % 128;
        int parity = step % 2;
        report(decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                "",
                KeyEvent.getDeadChar(0, 0), "", "").intern(), data,
                webView, extra, activity);
        int nextStep = sequence + 47;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdLoaded(JSONObject data, WebView webView, Activity activity) {
        int step = sequence + 73;
        shadow = step % 128;
        // Both arms get offset 1458236401, because getPackedPositionGroup(0L) is 0. They differ
        // only in seed, where >>> 119 shifts by 119 & 31 = 23 bits.
        report(((step % 2 != 0 ? 29 : 69) != 69
                ? decode((char) ((android.os.Process.getThreadPriority(0) >>> 119) * 27),
                "",
                ExpandableListView.getPackedPositionGroup(0L) + 1458236401, "",
                "")
                : decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "",
                1458236401 - ExpandableListView.getPackedPositionGroup(0L), "",
                "")).intern(), data, webView, null, activity);
    }

    /**
     * Prepends a decoded tag to event and dispatches with the payload in fixed order: data,
     * webView, extra, activity. extra is null for events that carry none, which Arrays.asList
     * accepts.
     */
    private void report(String event, JSONObject data, WebView webView, Object extra, Activity activity) {
        EventBridge.dispatchEvent(this.bridge,
                new StringBuilder()
                .append(decode((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 21614),
                "",
                TextUtils.lastIndexOf("", '0', 0, 0) + 1703012395, "",
                "").intern()).append(event).toString(), this.synchronous, false,
                Arrays.asList(data, webView, extra, activity));
        int step = shadow + 27;
        sequence = step % 128;
        int parity = step % 2;
    }

    // Rebuilds an obfuscated string with a keyed character stream.
    private static String decode(char seed, String input, int offset, String keyText, String stateText) {
        // Produces one output char per input char. key and state seed a four-slot generator, with
        // seed XORed into key[0] and offset added to state[2]. Both need at least four chars,
        // since slots 0 to 3 are read. The arrays are cloned, and the loop runs under
        // CharDecoderState.lock because index and state are static fields shared with other
        // callers.
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] source = input != null ? input.toCharArray() : null;
        String result;
        synchronized (CharDecoderState.lock) {
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            // Adding to a char wraps modulo 65536, so only the low 16 bits of offset matter; an
            // offset of 65537 adds 1.
            stateCopy[2] += (char) offset;
            int length = source.length;
            char[] output = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                int current = (CharDecoderState.index + 2) % 4;
                int next = (CharDecoderState.index + 3) % 4;
                // For slot i the new value is (key[i % 4] * 32718 + state[(i+2) % 4]) % 65535, and
                // the carry into state[(i+3) % 4] is a quotient. For example, key[i % 4] = 2 and
                // state 3 give 65439, while key[(i+3) % 4] = 3 gives a carry of 98157 / 65535 = 1.
                CharDecoderState.state = (char) ((keyCopy[CharDecoderState.index % 4] * 32718 + stateCopy[current]) % 65535);
                stateCopy[next] = (char) ((keyCopy[next] * 32718 + stateCopy[current]) / 65535);
                // The carry is computed from the old key slot before this line overwrites it with
                // the new value, so swapping the two lines changes the whole stream.
                keyCopy[next] = CharDecoderState.state;
                int position = CharDecoderState.index;
                char value = source[CharDecoderState.index];
                // Each output char is the new key value XORed with the source char and the three
                // masks.
                output[position] = (char) (keyCopy[next] ^ value ^ maskLong ^ maskInt ^ maskChar);
                CharDecoderState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
