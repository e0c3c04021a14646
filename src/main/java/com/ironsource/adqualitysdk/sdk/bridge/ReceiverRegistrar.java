/*
 * Registers and unregisters a BroadcastReceiver through reflection. loadTargetClass resolves a
 * class whose name comes from decode. getInstance calls a static method on that class with the
 * Context to get a manager object. registerReceiver and unregisterReceiver then invoke methods on
 * that manager, again found by decoded names. IllegalAccessException and InvocationTargetException
 * are caught, so getInstance returns null and the other two methods simply return. The static
 * counter and callIndex fields are rewritten on every call and shared by all methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverRegistrar {
    // Opaque control-flow state.
    private static int counter = 1;
    private static int callIndex;
    /**
     * Source of round keys for decode; each call works on a clone, so whatever prepareKey does to
     * its argument never reaches this field.
     */
    private static int[] key = {};

    /**
     * The object returned here is what registerReceiver and unregisterReceiver expect as their
     * manager argument; a null result means the reflective lookup or call failed.
     */
    public static Object getInstance(Context context) {
        int i;
        Object instance;
        try {
            Class managerClass = loadTargetClass();
            int[] encoded = new int[6];
            i = 0;
            encoded[0] = -1623394081;
            encoded[1] = 1884229833;
            encoded[2] = 244369807;
            encoded[3] = 1450388773;
            encoded[4] = -1448988794;
            encoded[5] = 2105003013;
            // complexToFloat(0) is 0.0, so the sign expression gives 0 and decode is asked for 11
            // chars.
            float complexToFloat = TypedValue.complexToFloat(0);
            instance = ReflectionUtils.getMethod(managerClass, decode(encoded, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            int i1 = counter + 81;
            callIndex = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }
        int i1 = counter + 63;
        callIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i) != 0) {
            return instance;
        }
        try {
            int length = ((Object[]) null).length;
            return instance;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void registerReceiver(Object manager, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int i = counter + 41;
        callIndex = i % 128;
        int i1 = i % 2;
        try {
            // TextUtils.indexOf on an empty string returns -1, so the method name is decoded with
            // length 16.
            ReflectionUtils.getMethod(manager,
                    decode(new int[]{}, TextUtils.indexOf("", '0') + 17).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(manager, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = callIndex + 15;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void unregisterReceiver(Object manager, BroadcastReceiver broadcastReceiver) {
        int i = callIndex + 1;
        counter = i % 128;
        int i1 = i % 2;
        try {
            // Color.red(0) is 0, so the method name is decoded with length 18.
            ReflectionUtils.getMethod(manager,
                    decode(new int[]{}, Color.red(0) + 18).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver})).invoke(manager, broadcastReceiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int i2 = callIndex + 39;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 38 : 57) != 38) {
            return;
        }
        try {
            ((ReceiverRegistrar) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Class loadTargetClass() {
        int i = counter + 65;
        callIndex = i % 128;
        int i1 = i % 2;
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length is -16777156 +
        // 16777216 = 60.
        Class targetClass = ReflectionUtils.forName(decode(new int[]{},
                -16777156 - Color.rgb(0, 0, 0)).intern(), false);
        int i2 = counter + 71;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return targetClass;
    }

    // Decodes an obfuscated string constant with the block cipher kept in CipherState.
    private static String decode(int[] data, int length) {
        String result;
        // CipherState.index, left and right are static fields also used by SessionIdentity.decode,
        // so the whole decode runs under CipherState.lock to keep concurrent callers from
        // overwriting each other's state.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each input int yields two chars, so the buffer holds twice data.length chars; the
            // loop reads ints in pairs, so data must have an even length.
            char[] out = new char[data.length << 1];
            int[] roundKeys = key.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                // Each int is split into its high and low 16-bit halves, and these are rejoined
                // into the 32-bit left and right words.
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.prepareKey(roundKeys);
                // Sixteen rounds: left is XORed with the round key, passed through roundFunction
                // and XORed into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= roundKeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This swap undoes the swap from the last round, and then round keys 16 and 17 are
                // XORed into right and left.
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
            // Only the first length chars are kept, which trims the padding left by the four-char
            // blocks.
            result = new String(out, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        // Returns Object's identity hash for this instance.
        return super.hashCode();
    }
}
