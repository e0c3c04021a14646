/*
 * Reads three settings from a JSON object once, in the constructor: an enabled flag, a
 * tracking-allowed flag and a URL. It then exposes them read-only. Keys are decoded literals. A
 * missing key gives false from optBoolean or an empty string from optString, and the URL text goes
 * through StringCodec.urlDecode before it is stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class RemoteConfig {
    private static int cursorA = 1;
    private static int cursorB = 0;
    private static long xorKey = -1808665498016368503L;
    private boolean enabled;
    private boolean trackingAllowed;
    private String url;

    /**
     * A null json throws NullPointerException on the first optBoolean call. Values are read only
     * here, so later changes to json are not seen.
     */
    public RemoteConfig(JSONObject json) {
        this.enabled = json.optBoolean(decodeString("", 31051 + (TextUtils.indexOf("", "", 0, 0))).intern());
        this.trackingAllowed = json.optBoolean(decodeString("", 37854 + (ExpandableListView.getPackedPositionChild(0L))).intern());
        // The raw string is URL-decoded once, and getUrl returns that decoded form.
        this.url = StringCodec.urlDecode(json.optString(decodeString("", 26758 - (ImageFormat.getBitsPerPixel(0))).intern()));
    }

    public final boolean getEnabled() {
        int next = cursorB + 71;
        cursorA = next % 128;
        boolean trap = next % 2 == 0;
        boolean value = this.enabled;
        if (trap) {
            try {
                ((RemoteConfig) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        cursorB = (cursorA + 57) % 128;
        return value;
    }

    public final boolean getTrackingAllowed() {
        int start = cursorA;
        cursorB = (start + 99) % 128;
        boolean value = this.trackingAllowed;
        int next = start + 5;
        cursorB = next % 128;
        if (next % 2 != 0) {
            try {
                ((RemoteConfig) null).hashCode();
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    public final String getUrl() {
        int next = cursorB + 19;
        cursorA = next % 128;
        String value = this.url;
        if (next % 2 == 0) {
            Object[] array = null;
            int length = array.length;
        }
        return value;
    }

    // Decodes an obfuscated literal with a position-dependent XOR.
    private static String decodeString(String encoded, int key) {
        // A null input leaves chars null, so chars.length below throws NullPointerException.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The lock shares the CipherState2 key and index with other decoders, so concurrent calls
        // take turns.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] result = new char[chars.length];
            CipherState2.index = 0;
            while (CipherState2.index < chars.length) {
                // Each char is XORed with index times key and then with this class's own xorKey,
                // keeping the low 16 bits.
                result[CipherState2.index] = (char) (int) ((chars[CipherState2.index] ^ (CipherState2.index * CipherState2.key)) ^ xorKey);
                CipherState2.index++;
            }
            return new String(result);
        }
    }

}
