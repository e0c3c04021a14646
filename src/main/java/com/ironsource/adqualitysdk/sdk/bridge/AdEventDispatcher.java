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
    private static char[] charTable = {};
    private static long streamKey = -8856707425817858340L;
    private static int streamMask = 0;
    private static char streamChar = '\0';
    private ISAdQualityAdListener listener;
    private EventReporter eventReporter;
    private Set<AdEventListener> eventListeners = new HashSet<>();
    private Set<String> reportedKeys = new HashSet<>();
    private Handler handler;

    public AdEventDispatcher(Handler handler, EventReporter eventReporter) {
        this.eventReporter = eventReporter;
        this.handler = handler;
    }

    private void deliverEvent(final String str, final JSONObject jSONObject) {
        notifyListeners(str, jSONObject);
        // The ad id and details travel separately from the event payload
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(JsonKeys.AD_ID, jSONObject.remove(JsonKeys.AD_ID));
            jSONObject2.put(JsonKeys.AD_DETAILS, jSONObject.remove(JsonKeys.AD_DETAILS));
        } catch (JSONException unused) {
        }
        this.eventReporter.sendEvent(str, jSONObject, jSONObject2);
    }

    private void notifyListeners(final String str, final JSONObject jSONObject) {
        Iterator iterator = new HashSet<>(this.eventListeners).iterator();
        while (iterator.hasNext()) {
            JSONObject extra = ((AdEventListener) iterator.next()).onEvent(str, jSONObject);
            if (extra != null) {
                JsonUtils.merge(jSONObject, extra);
            }
        }
    }

    public final void addListener(AdEventListener listener) {
        this.eventListeners.add(listener);
    }

    public final void postEvent(final String str, final JSONObject jSONObject) {
        this.handler.post(new SafeTask() {
            @Override
            public final void runSafely() {
                AdEventDispatcher.this.deliverEvent(str, jSONObject);
            }
        });
    }

    public final void setListener(ISAdQualityAdListener iSAdQualityAdListener) {
        this.listener = iSAdQualityAdListener;
    }

    public final void notifyAdDisplayed(JSONObject jSONObject) {
        int optInt = jSONObject.optInt(JsonKeys.AD_TYPE);
        ISAdQualityAdListener iSAdQualityAdListener = this.listener;
        if (iSAdQualityAdListener != null) {
            iSAdQualityAdListener.adDisplayed(jSONObject.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(optInt));
        }
    }

    public final void notifyAdClosed(JSONObject jSONObject) {
        ISAdQualityAdListener iSAdQualityAdListener = this.listener;
        if (iSAdQualityAdListener != null) {
            iSAdQualityAdListener.adClosed(jSONObject.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(jSONObject.optInt(JsonKeys.AD_TYPE)));
        }
    }

    public final void postFirstEvent(JSONObject jSONObject) {
        postEvent(decodeTable(null, new int[0], true).intern(), jSONObject);
    }

    public final void postSecondEvent(JSONObject jSONObject) {
        postEvent(decodeTable("", new int[0], true).intern(), jSONObject);
    }

    public final void postThirdEvent(JSONObject jSONObject) {
        postEvent(decodeStream((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                "",
                -43275046 - TextUtils.indexOf("", '0', 0), "", "").intern(), jSONObject);
    }

    public final void postFourthEvent(JSONObject jSONObject) {
        postEvent(decodeStream((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "", View.MeasureSpec.makeMeasureSpec(0, 0),
                "", "").intern(), jSONObject);
    }

    public final void postFifthEvent(JSONObject jSONObject) {
        postEvent(decodeTable("", new int[0], true).intern(), jSONObject);
    }

    public final void postSixthEvent(JSONObject jSONObject) {
        postEvent(decodeTable("", new int[0], false).intern(), jSONObject);
    }

    public final void postSeventhEvent(JSONObject jSONObject) {
        postEvent(decodeTable("", new int[0], true).intern(), jSONObject);
    }

    public final void reportEvent(String str, String str2, String str3, String str4) {
        reportEventWithData(str, str2, str3, str4, null, false);
    }

    public final void reportEventWithData(String str, String str2, String str3, String str4, JSONObject jSONObject, boolean force) {
        // A key is reported only once unless forced or repeats are allowed
        synchronized (this.reportedKeys) {
            String str5 = str3 + decodeTable("", new int[0], false).intern() + str2;
            if (this.reportedKeys.contains(str5) && !force && !NetworkState.getInstance().allowsDuplicateEvents()) {
                return;
            }
            this.reportedKeys.add(str5);
        }
        if (Math.random() * 100.0d < reportingPercentage()) {
            JSONObject report = EventReporter.createReport(str, str2, str3, str4, jSONObject);
            notifyListeners(decodeTable("", new int[0], false).intern(), report);
            this.eventReporter.sendReport(decodeTable("", new int[0], false).intern(), report);
            return;
        }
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
        char[] carry = carryKey != null ? carryKey.toCharArray() : null;
        char[] state = stateKey != null ? stateKey.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (StreamState.LOCK) {
            char[] stateCopy = state.clone();
            char[] carryCopy = carry.clone();
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            carryCopy[2] += (char) adjust;
            int length = input.length;
            char[] output = new char[length];
            StreamState.index = 0;
            while (StreamState.index < length) {
                int carryIndex = (StreamState.index + 2) % 4;
                int stateIndex = (StreamState.index + 3) % 4;
                StreamState.current = (char) ((stateCopy[StreamState.index % 4] * 32718 + carryCopy[carryIndex]) % 65535);
                carryCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + carryCopy[carryIndex]) / 65535);
                stateCopy[stateIndex] = StreamState.current;
                int position = StreamState.index;
                char inputChar = input[StreamState.index];
                output[position] = (char) (stateCopy[stateIndex] ^ inputChar ^ streamKey ^ streamMask ^ streamChar);
                StreamState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Reports everything when full reporting is on, otherwise the configured percentage
    private static double reportingPercentage() {
        return NetworkState.getInstance().isFullReportingEnabled() ? 100.0d : NetworkState.getInstance().getReportingPercentage();
    }

    // Table-based decoder for obfuscated strings: params are offset, length, shift and rotation
    private static String decodeTable(String str, int[] iArr, boolean reverse) {
        try {
            byte[] maskBytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (DecodeState.LOCK) {
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] source = charTable;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (maskBytes[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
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
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
