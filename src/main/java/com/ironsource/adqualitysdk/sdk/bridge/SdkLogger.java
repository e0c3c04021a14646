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

    public static void logInfo(String str, String str2) {
        AdQualityLogger.info(decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23417).intern() + str, str2);
        stateIndex = (stateCounter + 87) % 128;
    }

    public static void logError(String str, String str2, Throwable th) {
        stateIndex = (stateCounter + 95) % 128;
        boolean evenGuard = stateIndex % 2 == 0;
        reportError(str, str2, th);
        if (!evenGuard) {
            throw new NullPointerException();
        }
    }

    private static void reportError(String str, String str2, Throwable th) {
        ErrorLogger.log(decodeString("", View.resolveSizeAndState(0, 0, 0) + 56591).intern() + str, str2,
                Integer.toHexString(str2.hashCode()), th, null, false);
        stateCounter = (stateIndex + 79) % 128;
        if (stateCounter % 2 == 0) {
            throw new NullPointerException();
        }
    }

    // Decodes a string by XOR-ing each character with a position-dependent key.
    private static String decodeString(String str, int key) {
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] chars = str != null ? str.toCharArray() : null;
            char[] decoded = new char[chars.length];
            CipherState2.index = 0;
            while (CipherState2.index < chars.length) {
                decoded[CipherState2.index] = (char) ((int) (((long) chars[CipherState2.index]) ^ (((long) (CipherState2.index * CipherState2.key)) ^ xorKey)));
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }
}
