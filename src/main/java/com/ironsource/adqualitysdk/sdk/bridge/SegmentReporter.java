/*
 * Turns an ISAdQualitySegment into a JSONObject and hands it to an EventReporter under a decoded
 * event name. toJson starts from the segment's custom data and adds each standard field only when
 * it holds a set value. decode, guarded by XorCipher's shared lock, yields the key strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {
    // Counters that only steer the opaque branch checks below.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Used both as the key passed to XorCipher.cipher and as the per-char mask in decode.
     */
    private static long cipherKey = 3666473945198549807L;
    private final EventReporter reporter;

    public SegmentReporter(EventReporter eventReporter) {
        reporter = eventReporter;
    }

    public final void report(ISAdQualitySegment segment) {
        int next = branchSeed + 99;
        branchState = next % 128;
        int parity = next % 2;
        reporter.send(decode("",
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), toJson(segment));
        int after = branchSeed + 99;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    private static JSONObject toJson(ISAdQualitySegment segment) {
        // Custom data goes in first, and put replaces an existing key, so a set standard field
        // overrides a custom entry of the same name.
        JSONObject jsonObject = new JSONObject(segment.getCustomData());
        try {
            if ((!TextUtils.isEmpty(segment.getName()) ? 97 : 32) == 97) {
                int next = branchSeed + 117;
                branchState = next % 128;
                int parity = next % 2;
                jsonObject.put(parity != 0
                                ? decode("", 0 >>> Color.green(1)).intern()
                                : decode("", Color.green(0) + 1).intern(),
                        segment.getName());
                int after = branchState + 57;
                branchSeed = after % 128;
                int afterParity = after % 2;
            }
            // The values -1, -1.0 and 0 mark unset numeric fields; an age of 30 is written, while
            // an age of -1 is left out.
            if ((segment.getAge() != -1 ? 94 : 1) == 94) {
                int next = branchSeed + 121;
                branchState = next % 128;
                int parity = next % 2;
                jsonObject.put((parity != 0 ? 67 : 19) != 19
                        ? decode("", View.MeasureSpec.getMode(0) + 1).intern()
                        : decode("", View.MeasureSpec.getMode(0) + 1).intern(), segment.getAge());
            }
            if ((TextUtils.isEmpty(segment.getGender()) ? 66 : 57) != 66) {
                jsonObject.put(decode("", TextUtils.indexOf("", "") + 1).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                jsonObject.put(decode("", -TextUtils.lastIndexOf("", '0')).intern(), segment.getLevel());
            }
            // A null isPaying means unset; otherwise the value returned by its get() is stored.
            if ((segment.getIsPaying() != null ? 1 : 0) != 0) {
                jsonObject.put(decode("",
                        (android.os.Process.myPid() >> 22) + 1).intern(), segment.getIsPaying().get());
            }
            if (segment.getInAppPurchasesTotal() != -1.0) {
                jsonObject.put(decode("", -TextUtils.indexOf("", '0')).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0L) {
                jsonObject.put(decode("", -TextUtils.indexOf("", '0', 0)).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // Keep whatever fields were added before the failure.
        }
        // If a put throws, the fields added before it stay in the returned object.
        return jsonObject;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int shift) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.cipher(cipherKey, source, shift);
            // The first four decoded chars act as a key and are never output themselves.
            XorCipher.index = 4;
            while (XorCipher.index < decoded.length) {
                XorCipher.offset = XorCipher.index - 4;
                // For example, index 5 XORs with key char 1 and offset 1 times cipherKey. That
                // product is a long, and the char cast keeps its low 16 bits.
                decoded[XorCipher.index] = (char) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.offset * cipherKey);
                XorCipher.index++;
            }
            // The decoded array needs at least four chars, since the four key chars are cut from
            // the front.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
