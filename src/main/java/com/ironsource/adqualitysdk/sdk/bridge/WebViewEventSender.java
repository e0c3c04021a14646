/*
 * Turns WebViewContainerCallback ad events, whose host is a View, into EventBridge dispatches.
 * Each Object-typed override casts and forwards to its typed overload, which picks an event name
 * from the static encodedChars table through decode and passes it to report. report prepends a
 * decoded tag and dispatches with the synchronous flag chosen at construction. The shadow and
 * sequence counters are static, shared by all instances and rewritten without locking on each
 * call. In several overloads their parity decides whether decode reverses its slice.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventSender extends WebViewContainerCallback {
    // Counters that drive the opaque branch conditions below.
    private static int sequence = 1;
    private static int shadow;
    /**
     * decode copies encodedChars[params[0], params[0] + params[1]), so those values must lie
     * within this table or System.arraycopy throws IndexOutOfBoundsException. params also needs
     * four entries.
     */
    private static char[] encodedChars = {};
    private EventBridge bridge;
    /**
     * Used as the third dispatchEvent argument for every event this instance sends.
     */
    private boolean synchronous;

    WebViewEventSender(EventBridge eventBridge, boolean synchronous) {
        super();
        this.bridge = eventBridge;
        this.synchronous = synchronous;
    }

    @Override
    public final void onAdLoaded(JSONObject data, Object target, Object host) {
        int step = shadow + 105;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        // The casts throw ClassCastException unless target is a WebView and host is a View; null
        // passes through.
        onAdLoaded(data, (WebView) target, (View) host);
        if (branch != 1) {
            try {
                ((WebViewEventSender) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = shadow + 123;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 56 : 14) != 14) {
            try {
                ((WebViewEventSender) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdLoadFailed(JSONObject data, Object target, Object extra, Object host) {
        int step = shadow + 49;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 58 : 3;
        onAdLoadFailed(data, (WebView) target, extra, (View) host);
        if (branch == 58) {
            try {
                int trap = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdShown(JSONObject data, Object target, Object host) {
        int step = sequence + 81;
        shadow = step % 128;
        int parity = step % 2;
        onAdShown(data, (WebView) target, (View) host);
        int nextStep = sequence + 39;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 15 : 37) != 15) {
            return;
        }
        try {
            ((WebViewEventSender) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdShowFailed(JSONObject data, Object target, Object extra, Object host) {
        int step = shadow + 61;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 47 : 66;
        onAdShowFailed(data, (WebView) target, extra, (View) host);
        if (branch != 66) {
            try {
                int trap = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdClicked(JSONObject data, Object target, Object host) {
        int step = shadow + 3;
        sequence = step % 128;
        int parity = step % 2;
        onAdClicked(data, (WebView) target, (View) host);
        int nextStep = shadow + 21;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdClosed(JSONObject data, Object target, Object host) {
        int step = shadow + 95;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        onAdClosed(data, (WebView) target, (View) host);
        if (branch == 1) {
            try {
                int trap = 59 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdRewarded(JSONObject data, Object target, Object extra, Object host) {
        int step = shadow + 93;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 15 : 6;
        onAdRewarded(data, (WebView) target, extra, (View) host);
        if (branch != 6) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdImpression(JSONObject data, Object target, Object host) {
        int step = sequence + 29;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 13 : 76;
        onAdImpression(data, (WebView) target, (View) host);
        if (branch != 76) {
            try {
                int trap = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdImpression(JSONObject data, WebView webView, View host) {
        int step = sequence + 29;
        shadow = step % 128;
        // Both arms make the same decode call, so the parity of step does not change the event
        // name.
        report(((step % 2 != 0 ? 1 : 0) != 1
                ? decode("", new int[]{}, false)
                : decode("", new int[]{}, false)).intern(),
                data, webView, null, host);
        int nextStep = sequence + 43;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 58 : 49) != 49) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdClosed(JSONObject data, WebView webView, View host) {
        int step = shadow + 117;
        sequence = step % 128;
        int parity = step % 2;
        // onAdClosed, onAdLoadFailed and onAdRewarded always decode with reverse set to true.
        report(decode("", new int[]{}, true)
                .intern(), data, webView, null, host);
        int nextStep = shadow + 103;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdLoadFailed(JSONObject data, WebView webView, Object extra, View host) {
        int step = sequence + 57;
        shadow = step % 128;
        report(((step % 2 != 0 ? 1 : 0) != 1 ? decode("", new int[]{}, true)
                : decode("", new int[]{}, true)).intern(), data, webView,
                extra, host);
    }

    @Override
    public final void onAdRewarded(JSONObject data, WebView webView, Object extra, View host) {
        int step = sequence + 9;
        shadow = step % 128;
        int parity = step % 2;
        report(decode("", new int[]{}, true)
                .intern(), data, webView, extra, host);
        int nextStep = shadow + 117;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((WebViewEventSender) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdShown(JSONObject data, WebView webView, View host) {
        int step = shadow + 3;
        sequence = step % 128;
        // Both arms reverse, so the parity of step does not affect the name.
        report(((step % 2 == 0 ? 14 : 16) != 16
                ? decode("", new int[]{}, true)
                : decode("", new int[]{}, true)).intern(), data, webView,
                null, host);
        int nextStep = sequence + 63;
        shadow = nextStep % 128;
        if ((nextStep % 2 == 0 ? 6 : 2) != 6) {
            try {
                int trap = 83 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdClicked(JSONObject data, WebView webView, View host) {
        int step = sequence + 59;
        shadow = step % 128;
        // An odd step gives 72 and takes the second arm, with reverse true. An even step gives 3
        // and decodes without reversing.
        report(((step % 2 != 0 ? 72 : 3) != 72
                ? decode("", new int[]{}, false)
                : decode("", new int[]{}, true)).intern(),
                data, webView, null, host);
        int nextStep = sequence + 75;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdShowFailed(JSONObject data, WebView webView, Object extra, View host) {
        int step = shadow + 85;
        sequence = step % 128;
        // An even step gives 72 and reverses; an odd step gives 0 and does not.
        report(((step % 2 == 0 ? 72 : 0) != 0
                ? decode("", new int[]{}, true)
                : decode("", new int[]{}, false)).intern(), data, webView, extra, host);
    }

    @Override
    public final void onAdLoaded(JSONObject data, WebView webView, View host) {
        int step = sequence + 85;
        shadow = step % 128;
        // An odd step gives 0 and takes the reversing arm; an even step gives 1 and does not.
        report(((step % 2 != 0 ? 0 : 1) != 0
                ? decode("", new int[]{}, false)
                : decode("", new int[]{}, true)).intern(),
                data, webView, null, host);
        int nextStep = sequence + 7;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Prepends a decoded tag to event. The payload order is data, webView, extra, host, with extra
     * null for callbacks that carry none.
     */
    private void report(String event, JSONObject data, WebView webView, Object extra, View host) {
        EventBridge.dispatchEvent(this.bridge,
                new StringBuilder()
                .append(decode("", new int[]{}, true).intern()).append(event).toString(), this.synchronous, false,
                Arrays.asList(data, webView, extra, host));
        // This counter update runs after the dispatch and does not feed back into it.
        int step = shadow + 75;
        sequence = step % 128;
        int parity = step % 2;
    }

    // Rebuilds an obfuscated string from the packed character table.
    private static String decode(String mask, int[] params, boolean reverse) {
        // Builds the string in four ordered steps over a copy of encodedChars[start,
        // start+length): optional unpacking driven by the mask bytes, left rotation, optional
        // reversal, then subtraction of shift from each char. A null mask skips unpacking, and a
        // rotation or shift of 0 or less skips that step.
        try {
            // getBytes with a charset name can throw the checked UnsupportedEncodingException,
            // which the catch below rethrows unchanged.
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String result;
            // DecodeState.index is a static field shared with ActivityListener's decode, so the
            // whole computation runs under DecodeState.lock.
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        // Each unpacked char is twice the packed char plus the mask bit, minus the
                        // previous unpacked char; for example, packed 7, bit 0 and previous 4 give
                        // 14 - 4 = 10. The mask must be at least length bytes long.
                        if (bytes[DecodeState.index] == 1) {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation chars to the end: length 6 and rotation 2 turn
                    // abcdef into cdefab. A rotation above length gives a negative tail, and
                    // arraycopy then throws.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // Writes the chars back to front into a fresh array, so abc becomes cba.
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // Subtracts shift, read again as params[2], from each char. Char
                        // arithmetic wraps, and 'a' (97) minus 2 is '_' (95).
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
