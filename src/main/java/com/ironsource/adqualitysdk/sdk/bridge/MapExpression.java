/*
 * Evaluates a map of named sub-expressions into a JSONObject. The constructor copies the given
 * map, passing every key through StringCodec.normalize. resolve then evaluates each stored
 * expression in HashMap iteration order and puts its value under that key. A JSONException for one
 * entry is logged together with describe(), and only that entry is dropped. equals and hashCode
 * delegate to the stored map, and toString lists keys and values between decoded pieces from
 * decodeText, which XORs under the XorState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapExpression extends Expression {

    private static int counter;
    private static int sequence = 1;

    /**
     * XORed into every character decodeText produces.
     */
    private static long seed = -6106608493028601578L;

    private Map<String, Expression> entries = new HashMap<String, Expression>();

    public MapExpression(Map<String, Expression> map, Context context) {
        super(context);
        for (String str : map.keySet()) {
            // If two input keys normalize to the same string, the later put wins, and which one is
            // later depends on the input map's iteration order.
            this.entries.put(StringCodec.normalize(str), map.get(str));
        }
    }

    @Override
    public final int hashCode() {
        int base = counter;
        int step = base + 65;
        sequence = step % 128;
        Map<String, Expression> entries = this.entries;
        if (entries == null) {
            return 0;
        }
        base += 55;
        sequence = base % 128;
        boolean odd = base % 2 != 0;
        // HashMap.hashCode sums the entry hashes, so the result does not depend on insertion
        // order.
        int hashCode = entries.hashCode();
        if (odd) {
            return hashCode;
        }
        int trap = ((Object[]) null).length;
        return hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int step = counter + 9;
            sequence = step % 128;
            return step % 2 != 0;
        }
        if (obj != null) {
            int step = sequence + 31;
            counter = step % 128;
            if (step % 2 != 0) {
                boolean differs = getClass() != obj.getClass();
                int trap = 31 / 0;
                if (differs) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            MapExpression mapExpression = (MapExpression) obj;
            Map<String, Expression> entries = this.entries;
            if (entries == null) {
                return mapExpression.entries == null;
            }
            // Equal when both maps hold equal expressions under the same normalized keys, as
            // Map.equals decides.
            return entries.equals(mapExpression.entries);
        }
        return false;
    }

    @Override
    public final Variant resolve(Environment environment, BridgeCall bridgeCall) {
        JSONObject json = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Variant value = this.entries.get(key).evaluate(environment, bridgeCall);
            try {
                // org.json's put removes the key when the value is null, so an entry evaluating to
                // null is left out. It throws JSONException for NaN or infinite numbers.
                json.put(key, value.getValue());
            } catch (JSONException e) {
                SdkLogger.logError(bridgeCall.getTag(),
                        new StringBuilder()
                                .append(decodeText("", 34456 - Process.getGidForName("")).intern())
                                .append(describe()).toString(), e);
                // Only the failing entry is skipped; the remaining entries still go into the
                // object.
                continue;
            }
            int step = sequence + 45;
            counter = step % 128;
        }
        Variant result = new Variant(json);
        int step = counter + 21;
        sequence = step % 128;
        return result;
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decodeText(String str, int multiplier) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            // Each char is XORed with index * multiplier, then with seed, keeping the low 16 bits.
            // At index 0 only seed applies; at index 2 with multiplier m the mask is 2m ^ seed.
            while (XorState.index < chars.length) {
                decoded[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.multiplier ^ seed);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeText("", 56687 - View.combineMeasuredStates(0, 0)).intern());
        // Entries follow HashMap iteration order. Each is written as a decoded prefix, the key, a
        // decoded middle piece and the value's toString, with a decoded separator before all but
        // the first.
        Iterator<String> it = this.entries.keySet().iterator();
        int step = sequence + 89;
        counter = step % 128;
        boolean first = true;
        while (it.hasNext()) {
            String key = it.next();
            if (!first) {
                sb.append(decodeText("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26021).intern());
                step = counter + 61;
                sequence = step % 128;
            }
            sb.append(decodeText("", KeyEvent.getDeadChar(0, 0) + 31223).intern());
            sb.append(key);
            sb.append(decodeText("", 56681 - Color.alpha(0)).intern());
            sb.append(this.entries.get(key));
            first = false;
        }
        return sb.append(decodeText("", 61006 - TextUtils.indexOf("", '0', 0, 0)).intern()).toString();
    }
}
