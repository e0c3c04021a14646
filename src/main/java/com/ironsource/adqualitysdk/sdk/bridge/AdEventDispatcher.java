/*
 * Queues ad events onto a Handler and, on that handler's thread, lets registered AdEventListener
 * objects add to each payload before the ad id and details are split off and handed to
 * EventReporter. Display and close notifications go straight to one public ISAdQualityAdListener
 * instead. reportEventWithData drops repeated id/message pairs under a lock, samples by a policy
 * percentage, then notifies listeners and sends a report. Event names and log text come from two
 * static char-transform routines, each guarded by its own lock because their loop counters are
 * shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    /**
     * Source array that decodeTable copies its slice from; the three fields below are XORed into
     * every char decodeStream produces.
     */
    private static char[] charTable = {};
    private static long streamKey = -8856707425817858340L;
    private static int streamMask = 0;
    private static char streamChar = '\0';
    private ISAdQualityAdListener listener;
    private EventReporter eventReporter;
    /**
     * Duplicates are ignored and iteration order is unspecified.
     */
    private Set<AdEventListener> eventListeners = new HashSet<>();
    private Set<String> reportedKeys = new HashSet<>();
    /**
     * postEvent runs deliverEvent on this handler, so listeners and eventReporter.sendEvent are
     * called on its thread.
     */
    private Handler handler;

    public AdEventDispatcher(Handler handler, EventReporter eventReporter) {
        this.eventReporter = eventReporter;
        this.handler = handler;
    }

    private void deliverEvent(final String name, final JSONObject data) {
        // Listeners run before the split below so that whatever JsonUtils.merge adds to data is
        // present when AD_ID and AD_DETAILS are taken out.
        notifyListeners(name, data);
        // The ad id and details travel separately from the event payload
        JSONObject extra = new JSONObject();
        try {
            // remove mutates the caller's object; an absent key yields null, and org.json's put
            // with a null value leaves that key out of extra.
            extra.put(JsonKeys.AD_ID, data.remove(JsonKeys.AD_ID));
            extra.put(JsonKeys.AD_DETAILS, data.remove(JsonKeys.AD_DETAILS));
        } catch (JSONException unused) {
        }
        // A JSONException above is swallowed, so the event is still sent with whatever extra
        // holds.
        this.eventReporter.sendEvent(name, data, extra);
    }

    private void notifyListeners(final String name, final JSONObject data) {
        // Iterating a copy lets a listener call addListener during its callback without a
        // ConcurrentModificationException on the live set.
        Iterator iterator = new HashSet<>(this.eventListeners).iterator();
        while (iterator.hasNext()) {
            // A null return means the listener adds nothing; otherwise its result is passed to
            // JsonUtils.merge with the shared data object before the next listener runs.
            JSONObject extra = ((AdEventListener) iterator.next()).onEvent(name, data);
            if (extra != null) {
                JsonUtils.merge(data, extra);
            }
        }
    }

    public final void addListener(AdEventListener listener) {
        this.eventListeners.add(listener);
    }

    public final void postEvent(final String name, final JSONObject data) {
        // Returns at once; data is captured by reference, so later changes by the caller are
        // visible when the task runs.
        this.handler.post(new SafeTask() {
            @Override
            public final void runSafely() {
                AdEventDispatcher.this.deliverEvent(name, data);
            }
        });
    }

    public final void setListener(ISAdQualityAdListener listener) {
        // Only one listener is held; each call replaces it, and null stops the displayed and
        // closed callbacks.
        this.listener = listener;
    }

    public final void notifyAdDisplayed(JSONObject data) {
        // optInt gives 0 for a missing or non-numeric type, and optString below gives an empty
        // string for a missing id.
        int adType = data.optInt(JsonKeys.AD_TYPE);
        // Reading the field once means a setListener(null) between the check and the call cannot
        // cause a NullPointerException.
        ISAdQualityAdListener listener = this.listener;
        if (listener != null) {
            listener.adDisplayed(data.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(adType));
        }
    }

    public final void notifyAdClosed(JSONObject data) {
        ISAdQualityAdListener listener = this.listener;
        if (listener != null) {
            listener.adClosed(data.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(data.optInt(JsonKeys.AD_TYPE)));
        }
    }

    public final void postFirstEvent(JSONObject data) {
        postEvent(decodeTable(null, new int[0], true).intern(), data);
    }

    public final void postSecondEvent(JSONObject data) {
        postEvent(decodeTable("", new int[0], true).intern(), data);
    }

    public final void postThirdEvent(JSONObject data) {
        postEvent(decodeStream((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                "",
                -43275046 - TextUtils.indexOf("", '0', 0), "", "").intern(), data);
    }

    public final void postFourthEvent(JSONObject data) {
        postEvent(decodeStream((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "", View.MeasureSpec.makeMeasureSpec(0, 0),
                "", "").intern(), data);
    }

    public final void postFifthEvent(JSONObject data) {
        postEvent(decodeTable("", new int[0], true).intern(), data);
    }

    public final void postSixthEvent(JSONObject data) {
        postEvent(decodeTable("", new int[0], false).intern(), data);
    }

    public final void postSeventhEvent(JSONObject data) {
        postEvent(decodeTable("", new int[0], true).intern(), data);
    }

    public final void reportEvent(String tag, String message, String id, String trace) {
        // Passes no details and force false, so duplicate suppression applies.
        reportEventWithData(tag, message, id, trace, null, false);
    }

    public final void reportEventWithData(String tag, String message, String id, String trace, JSONObject details, boolean force) {
        // A key is reported only once unless forced or repeats are allowed
        synchronized (this.reportedKeys) {
            // The key joins id and message with a decoded separator, so the same pair is
            // suppressed later unless force is set or the policy allows duplicates.
            String key = id + decodeTable("", new int[0], false).intern() + message;
            if (this.reportedKeys.contains(key) && !force && !ReportingPolicy.getInstance().allowsDuplicateEvents()) {
                return;
            }
            // The key is recorded before sampling, so a report dropped by the percentage check is
            // not retried for the same pair.
            this.reportedKeys.add(key);
        }
        // Math.random() * 100 lies in [0, 100): 100 always passes, 0 never does, and 25 passes
        // roughly one call in four.
        if (Math.random() * 100.0d < reportingPercentage()) {
            JSONObject report = EventReporter.createReport(tag, message, id, trace, details);
            // Unlike postEvent, listeners here run synchronously on the caller's thread.
            notifyListeners(decodeTable("", new int[0], false).intern(), report);
            this.eventReporter.sendReport(decodeTable("", new int[0], false).intern(), report);
            return;
        }
        // Reports that fail sampling are only logged at debug level.
        AdQualityLogger.debug(decodeStream((char) (ImageFormat.getBitsPerPixel(0) + 1),
                "",
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1174226810, "",
                "").intern(),
                decodeStream((char) (ImageFormat.getBitsPerPixel(0) + 1),
                "",
                (byte) KeyEvent.getModifierMetaStateMask() + 116881392, "",
                "").intern());
    }

    // Keyed stream decoder for obfuscated strings
    private static String decodeStream(char seed, String data, int adjust, String stateKey, String carryKey) {
        // The modulo-4 indexing below means stateKey and carryKey each need at least four chars.
        char[] carry = carryKey != null ? carryKey.toCharArray() : null;
        char[] state = stateKey != null ? stateKey.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // The lock serializes use of StreamState.index and StreamState.current, which are static
        // and would be overwritten by concurrent calls.
        synchronized (StreamState.LOCK) {
            char[] stateCopy = state.clone();
            char[] carryCopy = carry.clone();
            // seed alters the first state char and adjust the third carry char, so the same keys
            // yield different streams for different seed and adjust values.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            carryCopy[2] += (char) adjust;
            int length = input.length;
            char[] output = new char[length];
            StreamState.index = 0;
            while (StreamState.index < length) {
                int carryIndex = (StreamState.index + 2) % 4;
                int stateIndex = (StreamState.index + 3) % 4;
                // For position i the new state is (state[i%4] * 32718 + carry[(i+2)%4]) mod 65535;
                // e.g. state 1 and carry 5 give 32723, while the quotient becomes the carry at
                // (i+3)%4.
                StreamState.current = (char) ((stateCopy[StreamState.index % 4] * 32718 + carryCopy[carryIndex]) % 65535);
                carryCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + carryCopy[carryIndex]) / 65535);
                stateCopy[stateIndex] = StreamState.current;
                int position = StreamState.index;
                char inputChar = input[StreamState.index];
                // The long streamKey widens the XOR to long and the cast keeps the low 16 bits;
                // since XOR is its own inverse, the same keys map output back to input.
                output[position] = (char) (stateCopy[stateIndex] ^ inputChar ^ streamKey ^ streamMask ^ streamChar);
                StreamState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Reports everything when full reporting is on, otherwise the configured percentage
    private static double reportingPercentage() {
        // The policy is read on each call, so a change takes effect for the next report.
        return ReportingPolicy.getInstance().isFullReportingEnabled() ? 100.0d : ReportingPolicy.getInstance().getReportingPercentage();
    }

    // Table-based decoder for obfuscated strings: params are offset, length, shift and rotation
    private static String decodeTable(String mask, int[] params, boolean reverse) {
        try {
            // params must hold offset, length, shift and rotation at indices 0 to 3.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The lock guards DecodeState.index, a static counter shared by all calls.
            synchronized (DecodeState.LOCK) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = charTable;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (maskBytes[DecodeState.index] == 1) {
                            // Each char becomes twice its value, plus one where the mask byte is
                            // 1, minus the previous result; e.g. chars {3,4} with mask {1,0} give
                            // 7, then 8 - 7 = 1.
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                // Rotation moves the first rotation chars to the end: "abcde" with rotation 2
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal follows rotation, so swapping these steps would change the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        // The shift is subtracted last, so 'd' with shift 3 becomes 'a'.
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // Any failure, including checked exceptions from getBytes, leaves as an unchecked
            // throw, so callers need no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
