/*
 * Forwards info and error logs to AdQualityLogger and ErrorLogger, putting a decoded prefix in
 * front of the caller's tag. logError passes its arguments to reportError, which also sends a hex
 * hash of the message. stateIndex and stateCounter are shared mod-128 counters that each method
 * updates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public final class SdkLogger {

    private static long xorKey;
    // Guard counters; their odd/even invariant keeps the trap branches below unreachable.
    private static int stateIndex;
    private static int stateCounter;

    static {
        xorKey = 7959641916567102750L;
        stateCounter = 1;
    }

    public static void logInfo(String tag, String message) {
        // The decoded prefix is concatenated before tag, so the logged tag is prefix plus tag.
        AdQualityLogger.info(decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23417).intern() + tag, message);
        stateIndex = (stateCounter + 87) % 128;
    }

    public static void logError(String tag, String message, Throwable error) {
        stateIndex = (stateCounter + 95) % 128;
        boolean evenGuard = stateIndex % 2 == 0;
        reportError(tag, message, error);
        if (!evenGuard) {
            throw new NullPointerException();
        }
    }

    private static void reportError(String tag, String message, Throwable error) {
        // The hex of message.hashCode() travels with the error, so a null message throws
        // NullPointerException; resolveSizeAndState(0, 0, 0) is 0, making the key 56591.
        ErrorLogger.log(decodeString("", View.resolveSizeAndState(0, 0, 0) + 56591).intern() + tag, message,
                Integer.toHexString(message.hashCode()), error, null, false);
        stateCounter = (stateIndex + 79) % 128;
        if (stateCounter % 2 == 0) {
            throw new NullPointerException();
        }
    }

    // Decodes a string by XOR-ing each character with a position-dependent key.
    private static String decodeString(String str, int key) {
        // The lock guards CipherState2.key and index, which are static and shared across calls.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] chars = str != null ? str.toCharArray() : null;
            char[] decoded = new char[chars.length];
            CipherState2.index = 0;
            while (CipherState2.index < chars.length) {
                // Each character is XOR-ed with (index * key) ^ xorKey and cut to 16 bits; the int
                // product can overflow before widening, and at index 0 only xorKey's low bits
                // apply.
                decoded[CipherState2.index] = (char) ((int) (((long) chars[CipherState2.index]) ^ (((long) (CipherState2.index * CipherState2.key)) ^ xorKey)));
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }
}
