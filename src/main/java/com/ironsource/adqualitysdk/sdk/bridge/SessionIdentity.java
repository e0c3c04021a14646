/*
 * Supplies an identifier read from the settings JSON held by BaseSettings. A fallback identifier
 * is built once per instance from a decoded prefix and a random UUID. getSavedId looks up a
 * decoded key with getJson() and returns the fallback when that key is absent. decode is the same
 * block routine as in ReceiverRegistrar and shares CipherState and its lock with it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionIdentity extends BaseSettings {
    // Opaque control-flow state.
    private static int counter = 1;
    private static int callIndex;
    private static int[] key = {};
    /**
     * Built per instance from a fresh UUID, so two SessionIdentity objects get different
     * fallbacks. For any scroll bar size below 256, getScrollBarSize() >> 8 is 0, so the decoded
     * prefix is 1 char long.
     */
    private final String defaultId = new StringBuilder()
            .append(decode(new int[]{2050435072, -722512956}, 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())
            .append(UUID.randomUUID().toString()
            .replace(decode(new int[]{-1389077253, 90412384}, -TextUtils.indexOf("", '0', 0, 0)).intern(), "")).toString();

    public SessionIdentity(AppContext applicationContext) {
        setContext(applicationContext);
    }

    public final String getSavedId() {
        int i = callIndex + 75;
        counter = i % 128;
        int branch = i % 2 == 0 ? 27 : 17;
        int zero = 0;
        JSONObject json;
        String keyName;
        if (branch != 17) {
            json = getJson();
            keyName = decode(new int[]{-2010254746, 905758422}, 2 / Color.red(0));
        } else {
            json = getJson();
            // Color.red(0) is 0, so the key is decoded with length 3.
            keyName = decode(new int[]{-2010254746, 905758422}, 3 - Color.red(0));
        }
        // optString returns defaultId when the key is missing, so callers get the same fallback on
        // every call on this instance.
        String savedId = json.optString(keyName.intern(), this.defaultId);
        int i3 = callIndex + 109;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : zero) != 0) {
            return savedId;
        }
        try {
            int length = ((Object[]) null).length;
            return savedId;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string constant with the block cipher kept in CipherState.
    private static String decode(int[] data, int length) {
        String result;
        // This lock is shared with ReceiverRegistrar.decode, because both write the same static
        // CipherState fields.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Both call sites pass two ints, which is exactly one block and gives a buffer of four
            // chars.
            char[] out = new char[data.length << 1];
            int[] roundKeys = key.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.prepareKey(roundKeys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= roundKeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];
                int leftOut = CipherState.left;
                int rightOut = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.prepareKey(roundKeys);
                out[CipherState.index << 1] = block[0];
                out[(CipherState.index << 1) + 1] = block[1];
                out[(CipherState.index << 1) + 2] = block[2];
                out[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }
}
