/*
 * Writes SDK log lines to Android's Log under either an internal tag or an app-facing tag. Errors
 * and warnings meet in print, and the rest go through info, debug and verbose. Each route first
 * asks the registry whether logging is enabled; if it is, the line is always written under the
 * internal tag. Otherwise print, info and debug write under the app tag only for calls marked
 * toApp whose severity the registry's level admits, while verbose checks the level alone. The two
 * static counters stay within 0..127, and only the public info lets them change output.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {
    // Counters stepped on every call; the parity of seqCounter picks the branch in info()
    private static int seqIndex = 0;
    /**
     * Fixed XOR key mixed into every character that decodeString produces; only its low 16 bits
     * survive the cast to char.
     */
    private static long xorSeed = 4447868309609101430L;
    private static int seqCounter = 1;

    private static ISAdQualityLogLevel getLogLevel() {
        int i = seqCounter + 57;
        seqIndex = i % 128;

        ISAdQualityLogLevel level = SdkRegistry.getInstance().getLevel();

        int i2 = (seqIndex + 73) % 128;
        seqCounter = i2;

        return level;
    }


    /**
     * When the registry reports this switch as on, every route writes under the internal tag and
     * ignores both the level and toApp.
     */
    private static boolean isLogEnabled() {
        int i = (seqCounter + 77) % 128;
        seqIndex = i;

        boolean enabled = SdkRegistry.getInstance().isEnabled();

        int i2 = (seqIndex + 71) % 128;
        seqCounter = i2;

        return enabled;
    }


    public static void error(String tag, String message) {
        int i = seqCounter + 67;
        seqIndex = i % 128;

        error(tag, message, null);

    }


    /**
     * The error overloads without a toApp argument always pass true, so errors reach the app
     * whenever the level admits ERROR.
     */
    public static void error(String tag, String message, Throwable error) {
        int i = seqCounter + 87;
        seqIndex = i % 128;

        print(tag, tag, message, error, true);

        int i2 = seqCounter + 35;
        seqIndex = i2 % 128;

    }


    public static void warn(String tag, String message) {
        int i = seqCounter + 27;
        seqIndex = i % 128;

        warn(tag, message, null);

        int i2 = (seqIndex + 115) % 128;
        seqCounter = i2;

    }


    /**
     * Unlike error, this overload passes toApp false, so while the switch is off the warning is
     * dropped whatever the level.
     */
    public static void warn(String tag, String message, Throwable error) {
        int i = seqCounter + 85;
        seqIndex = i % 128;

        print(tag, tag, message, error, false);

        int i2 = (seqIndex + 77) % 128;
        seqCounter = i2;

    }


    public static void warn(String tag, String message, boolean toApp) {
        int i = (seqCounter + 93) % 128;
        seqIndex = i;

        warn(tag, tag, message, toApp);

    }

    /**
     * Allows a separate app-facing tag, used only when the switch is off and toApp is set.
     */
    public static void warn(String tag, String appTag, String message, boolean toApp) {
        int i = (seqCounter + 19) % 128;
        seqIndex = i;

        print(tag, appTag, message, null, toApp);

        int i2 = seqCounter + 71;
        seqIndex = i2 % 128;

    }


    public static void error(String tag, String message, Throwable error, boolean toApp) {
        int i = seqCounter + 43;
        seqIndex = i % 128;

        print(tag, tag, message, error, toApp);

        int i2 = seqCounter + 111;
        seqIndex = i2 % 128;

    }


    /**
     * Common sink for errors and warnings. Both go out through Log.e, so warnings carry error
     * priority, and the app route is gated on the ERROR level.
     */
    private static void print(String tag, String appTag, String message, Throwable error, boolean toApp) {
        boolean isLogEnabled = isLogEnabled();

        if (!isLogEnabled) {
            if (toApp) {
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                    int i2 = seqCounter + 15;
                    seqIndex = i2 % 128;

                    Log.e(buildTag(appTag), message, error);

                    int i = (seqCounter + 19) % 128;
                    seqIndex = i;

                    return;
                }
                int i2 = (seqCounter + 19) % 128;
                seqIndex = i2;

                return;
            }
            int i2 = seqCounter + 19;
            seqIndex = i2 % 128;

            return;
        }
        Log.e(buildTag(tag), message, error);
        int i2 = (seqIndex + 27) % 128;
        seqCounter = i2;

    }


    /**
     * Always marked for the app, unlike the two-argument info, whose route depends on the counter.
     */
    public static void appInfo(String tag, String message) {
        int i = (seqIndex + 99) % 128;
        seqCounter = i;

        info(tag, tag, message, true);

    }


    public static void info(String tag, String message) {
        int i = seqCounter + 95;
        seqIndex = i % 128;

        // i is not reduced before the parity test. With seqCounter 1, i is 96 (even), so toApp is
        // false; with seqCounter 2, i is 97 (odd), so toApp is true.
        int random = i % 2 != 0 ? 77 : 44;

        if (random != 44) {
            info(tag, tag, message, true);
        } else {
            info(tag, tag, message, false);
        }

        int i2 = (seqCounter + 107) % 128;
        seqIndex = i2;

    }

    /**
     * Same gating as print, but at Log.i priority and checked against the INFO level.
     */
    private static void info(String tag, String appTag, String message, boolean toApp) {
        int i = (seqIndex + 61) % 128;
        seqCounter = i;

        if (isLogEnabled()) {
            int i2 = seqIndex + 95;
            seqCounter = i2 % 128;

            Log.i(buildTag(tag), message);
        } else if (toApp) {
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                Log.i(buildTag(appTag), message);
            }
        }
    }


    public static void appDebug(String tag, String message) {
        int i = (seqCounter + 75) % 128;
        seqIndex = i;

        debug(tag, tag, message, null);

        int i2 = (seqCounter + 19) % 128;
        seqIndex = i2;

    }


    public static void debug(String tag, String message, Object detail) {
        int i = seqCounter + 77;
        seqIndex = i % 128;

        debug(tag, tag, message, detail);

        int i2 = (seqCounter + 75) % 128;
        seqIndex = i2;

    }


    private static void debug(String tag, String appTag, String message, Object detail) {
        int i = (seqIndex + 7) % 128;
        seqCounter = i;

        debug(tag, appTag, message, detail, true);

        int i2 = seqIndex + 45;
        seqCounter = i2 % 128;

    }


    /**
     * With no detail this goes through internalDebug, so the line is not marked for the app.
     */
    public static void debug(String tag, String message) {
        int i = (seqIndex + 47) % 128;
        seqCounter = i;

        internalDebug(tag, message, null);

    }


    /**
     * Internal-only debug: toApp is false, so the line appears only while the switch is on.
     */
    public static void internalDebug(String tag, String message, Object detail) {
        int i = seqIndex + 13;
        seqCounter = i % 128;

        debug(tag, tag, message, detail, false);

    }

    /**
     * The text is built first, so detail.toString() runs even when the line is then dropped.
     */
    public static void debug(String tag, String appTag, String message, Object detail, boolean toApp) {
        String text;
        if (detail != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(message);

            // Inserts a decoded separator between message and detail. Any fling velocity below
            // 65536 shifts to 0, which gives a multiplier of 2833.
            sb.append(decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2833).intern());

            sb.append(detail.toString());
            text = sb.toString();
        } else {
            text = message;
        }


        boolean isLogEnabled = isLogEnabled();
        if (!isLogEnabled) {
            if (toApp) {
                int i2 = seqCounter + 59;
                seqIndex = i2 % 128;

                // Both parity branches make the same DEBUG level check, so the counter does not
                // change the result.
                if (i2 % 2 != 0) {
                    boolean shouldPrintLog = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
                    if (!shouldPrintLog) {
                        return;
                    }
                } else {
                    if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                        return;
                    }
                }
                int i = seqCounter + 17;
                seqIndex = i % 128;

                Log.d(buildTag(appTag), text);
                return;
            }
            return;
        }
        Log.d(buildTag(tag), text);
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void verbose(String tag, String message) {
        int i = seqCounter + 99;
        seqIndex = i % 128;

        verbose(tag, tag, message);

        int i2 = seqCounter + 123;
        seqIndex = i2 % 128;

    }


    /**
     * This route has no toApp flag: with the switch off, the line is written under the app tag
     * whenever the level admits VERBOSE.
     */
    private static void verbose(String tag, String appTag, String message) {
        int i = (seqIndex + 61) % 128;
        seqCounter = i;

        if (isLogEnabled()) {
            int i2 = (seqIndex + 107) % 128;
            seqCounter = i2;

            Log.v(buildTag(tag), message);
            int i3 = (seqCounter + 41) % 128;
            seqIndex = i3;

            return;
        }
        boolean shouldPrintLog = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE);
        if (shouldPrintLog) {
            int i4 = (seqCounter + 51) % 128;
            seqIndex = i4;

            Log.v(buildTag(appTag), message);
        }
    }


    /**
     * Prefixes the name with a decoded string. For any thread id below 2^22 the shift gives 0, so
     * the multiplier is 44917.
     */
    private static String buildTag(String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", 44917 - (android.os.Process.myTid() >> 22)).intern());

        sb.append(name);
        String tag = sb.toString();
        int i2 = (seqIndex + 57) % 128;
        seqCounter = i2;
        return tag;
    }


    // XOR-decodes the characters with a key that depends on the index
    private static String decodeString(String encoded, int multiplier) {
        // Each output char is the input char XOR ((index * multiplier) XOR xorSeed), cut to 16
        // bits. At index 0 the multiplier drops out, so the first char is XORed with xorSeed
        // alone.
        Object chars, result;
        chars = encoded != null ? encoded.toCharArray() : encoded;
        // The loop index and multiplier live in shared static fields of CipherState2, so the whole
        // decode runs under its lock; this keeps concurrent callers from overwriting each other's
        // position.
        synchronized (CipherState2.lock) {
            CipherState2.multiplier = multiplier;
            char[] decoded = new char[((char[]) chars).length];
            CipherState2.index = 0;
            while (CipherState2.index < decoded.length) {
                decoded[CipherState2.index] = (char) (((char[]) chars)[CipherState2.index] ^ ((CipherState2.index * CipherState2.multiplier) ^ xorSeed));
                CipherState2.index++;
            }
            result = new String(decoded);
        }
        return (String) result;
    }
}
