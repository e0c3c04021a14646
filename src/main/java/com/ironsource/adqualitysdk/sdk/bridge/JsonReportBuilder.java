/*
 * Builds a JSONObject report for a session in two phases: first up to three entries whose keys are
 * produced at run time by decodeString, then the manager's payload and status objects merged in
 * through JsonUtils. decodeString reads the static key tables under a shared lock, so reports can
 * be built on several threads without mixing decoding state. A failed put is logged and does not
 * stop the merge step, so callers always get a non-null object back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonReportBuilder {
    private static int rotationBase = 1;
    private static int rotationIndex;
    private static short[] shortKeys;
    private static int keyOffset = -1321774218;
    private static int keyAdjust = 63;
    private static int keySeed = -394151935;
    /**
     * Read back to front by decodeString; each entry is added to the offset argument, cut to a
     * byte and XORed with the mask to give the step from one char to the next.
     */
    private static byte[] byteKeys = {(byte) -28, (byte) -124, (byte) -114, (byte) -120, (byte) 111, (byte) -67, (byte) -78, (byte) 67, (byte) 60, (byte) 52, (byte) 76, (byte) 40, (byte) 74, (byte) 48, (byte) 70, (byte) 89, (byte) 12, (byte) 65, (byte) 70, (byte) 40, (byte) 110, (byte) 53, (byte) 64, (byte) 46, (byte) 21, (byte) 66, (byte) 68, (byte) 58, (byte) 68, (byte) 43, (byte) 99, (byte) 42, (byte) 92, (byte) 98, (byte) 95, (byte) -52, (byte) 13, (byte) 20, (byte) 94, (byte) -9, (byte) 30, (byte) 91, (byte) -57, (byte) 88, (byte) -9, (byte) 30, (byte) 84, (byte) -74, (byte) 96, (byte) 87, (byte) 94, (byte) -8, (byte) 47, (byte) -60, (byte) -75, (byte) 88, (byte) -96, (byte) -122, (byte) -61, (byte) -50, (byte) 112, (byte) -60, (byte) -56, (byte) -56, (byte) 12, (byte) 47, (byte) -60, (byte) -60, (byte) -52, (byte) -58, (byte) 9, (byte) 28, (byte) 92, (byte) -56, (byte) -56, (byte) -61, (byte) -58, (byte) 4, (byte) 49, (byte) -58, (byte) 96, (byte) -61, (byte) -80, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};

    /**
     * Returns a new object on every call; isCrash and state.isReady() each add a true flag only
     * when they hold, while sessionId is put every time, so with both false the report starts with
     * one entry before the merge. Under org.json a null sessionId leaves that key out instead of
     * storing null.
     */
    public static JSONObject buildReport(String sessionId, AdQualityManager manager, boolean isCrash, DeviceState state) {
        JSONObject report = new JSONObject();
        try {
            if (isCrash) {
                int step = rotationIndex + 91;
                rotationBase = step % 128;
                report.put(decodeString((short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 87),
                        1321774218 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) (-128 - View.MeasureSpec.getMode(0)), Drawable.resolveOpacity(0, 0) - 61,
                        394152037 - TextUtils.getOffsetAfter("", 0)).intern(), true);
            }
            if (state.isReady()) {
                int step = rotationIndex + 125;
                rotationBase = step % 128;
                report.put(decodeString((short) (AndroidCharacter.getMirror('0') - 162),
                        1321774220 - Long.signum(SystemClock.uptimeMillis()),
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 23),
                        -57 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                        View.resolveSizeAndState(0, 0, 0) + 394152032).intern(), true);
            }
            report.put(decodeString((short) (TextUtils.indexOf("", "", 0, 0) - 128),
                    Long.signum(SystemClock.uptimeMillis()) + 1321774222,
                    (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 58),
                    View.combineMeasuredStates(0, 0) - 59, 394152046 - TextUtils.indexOf("", '0', 0)).intern(), sessionId);
            int step = rotationIndex + 43;
            rotationBase = step % 128;
        } catch (JSONException e) {
            // Reached when a put throws; entries written before the failure stay in the report,
            // and the warning's tag and message are decoded the same way as the keys.
            float complexToFloat = TypedValue.complexToFloat(0);
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decodeString((short) (68 - TextUtils.indexOf("", "", 0, 0)),
                    1321774226 - View.MeasureSpec.getSize(0),
                    (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 125),
                    -37 - View.resolveSizeAndState(0, 0, 0),
                    394152001 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String message = decodeString((short) (110 - Long.signum(SystemClock.uptimeMillis())),
                    1321774251 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (byte) (-16777168 - Color.rgb(0, 0, 0)),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 12,
                    TextUtils.getOffsetAfter("", 0) + 394152004).intern();
            AdQualityLogger.warn(tag, message, e);
        }
        // Sits after the try block, so the manager's data is merged even when the local entries
        // failed; the payload is merged before the status object.
        JsonUtils.merge(report, manager.buildPayload());
        JsonUtils.merge(report, manager.buildStatusJson());
        return report;
    }

    // Rebuilds an obfuscated string by walking the key table backwards, each char relative to the previous one
    private static String decodeString(short offset, int start, byte mask, int lengthBase, int firstChar) {
        String string;
        // All decoding state lives in static DecodeState2 fields, so the whole routine holds
        // DecodeState2.lock; without it two threads would overwrite each other's cursor and
        // previous char.
        synchronized (DecodeState2.lock) {
            StringBuilder strBuilder = new StringBuilder();
            int adjust = keyAdjust;
            // The length is lengthBase shifted by keyAdjust; any result of zero or below, other
            // than the -1 marker, skips the loop and yields an empty string.
            int length = lengthBase + adjust;
            // A length of -1 means the real length is stored in the table itself
            boolean lengthInTable = length == -1;
            if (lengthInTable) {
                byte[] bytes = byteKeys;
                if (bytes != null) {
                    length = (byte) (bytes[keyOffset + start] + adjust);
                } else {
                    length = (short) (shortKeys[keyOffset + start] + adjust);
                }
            }
            if (length > 0) {
                // The cursor starts at this string's last table entry and counts down: for an
                // inline length of 3 it reads start + 1 + keyOffset and then start + keyOffset,
                // giving the two chars after the first. When the length came from the table, the
                // extra 1 keeps the reads above the length entry itself.
                DecodeState2.index = start + length - 2 + keyOffset + (lengthInTable ? 1 : 0);
                DecodeState2.shift = mask;
                // The first char is not read from the table but is firstChar plus keySeed, which
                // is why the counter starts at 1.
                DecodeState2.current = (char) (firstChar + keySeed);
                strBuilder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.counter = 1;
                while (DecodeState2.counter < length) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        byte value = bytes[DecodeState2.index--];
                        // Each char is the previous char plus the transformed entry, so one wrong
                        // entry shifts every later char; the char cast keeps the running sum in 16
                        // bits.
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + offset) ^ DecodeState2.shift));
                    } else {
                        short value = shortKeys[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + offset) ^ DecodeState2.shift));
                    }
                    strBuilder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.counter++;
                }
            }
            string = strBuilder.toString();
        }
        return string;
    }
}
