package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {
    // Counters stepped on every call; the parity of seqCounter picks the branch in info()
    private static int seqIndex = 0;
    private static long xorSeed = 4447868309609101430L;
    private static int seqCounter = 1;

    private static ISAdQualityLogLevel getLogLevel() {
        int i = seqCounter + 57;
        seqIndex = i % 128;

        ISAdQualityLogLevel obj = SdkRegistry.getInstance().getLevel();

        int i2 = (seqIndex + 73) % 128;
        seqCounter = i2;

        return obj;
    }


    private static boolean isLogEnabled() {
        int i = (seqCounter + 77) % 128;
        seqIndex = i;

        boolean obj = SdkRegistry.getInstance().isEnabled();

        int i2 = (seqIndex + 71) % 128;
        seqCounter = i2;

        return obj;
    }


    public static void error(String str, String str2) {
        int i = seqCounter + 67;
        seqIndex = i % 128;

        error(str, str2, (Throwable) null);

    }


    public static void error(String str, String str2, Throwable th) {
        int i = seqCounter + 87;
        seqIndex = i % 128;

        print(str, str, str2, th, true);

        int i2 = seqCounter + 35;
        seqIndex = i2 % 128;

    }


    public static void warn(String str, String str2) {
        int i = seqCounter + 27;
        seqIndex = i % 128;

        warn(str, str2, (Throwable) null);

        int i2 = (seqIndex + 115) % 128;
        seqCounter = i2;

    }


    public static void warn(String str, String str2, Throwable th) {
        int i = seqCounter + 85;
        seqIndex = i % 128;

        print(str, str, str2, th, false);

        int i2 = (seqIndex + 77) % 128;
        seqCounter = i2;

    }


    public static void warn(String str, String str2, boolean z) {
        int i = (seqCounter + 93) % 128;
        seqIndex = i;

        warn(str, str, str2, z);

    }

    public static void warn(String str, String bridge, String str2, boolean z) {
        int i = (seqCounter + 19) % 128;
        seqIndex = i;

        print(str, bridge, str2, (Throwable) null, z);

        int i2 = seqCounter + 71;
        seqIndex = i2 % 128;

    }


    public static void error(String str, String str2, Throwable th, boolean z) {
        int i = seqCounter + 43;
        seqIndex = i % 128;

        print(str, str, str2, th, z);

        int i2 = seqCounter + 111;
        seqIndex = i2 % 128;

    }


    private static void print(String str, String bridge, String str2, Throwable th, boolean z) {
        boolean isLogEnabled = isLogEnabled();

        if (!isLogEnabled) {
            if (z) {
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                    int i2 = seqCounter + 15;
                    seqIndex = i2 % 128;

                    Log.e(buildTag(bridge), str2, th);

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
        Log.e(buildTag(str), str2, th);
        int i2 = (seqIndex + 27) % 128;
        seqCounter = i2;

    }


    public static void debug2(String str, String str2) {
        int i = (seqIndex + 99) % 128;
        seqCounter = i;

        info(str, str, str2, true);

    }


    public static void info(String str, String str2) {
        int i = seqCounter + 95;
        seqIndex = i % 128;

        int random = i % 2 != 0 ? 77 : 44;

        if (random != 44) {
            info(str, str, str2, true);
        } else {
            info(str, str, str2, false);
        }

        int i2 = (seqCounter + 107) % 128;
        seqIndex = i2;

    }

    private static void info(String str, String bridge, String str2, boolean z) {
        int i = (seqIndex + 61) % 128;
        seqCounter = i;

        if (isLogEnabled()) {
            int i2 = seqIndex + 95;
            seqCounter = i2 % 128;

            Log.i(buildTag(str), str2);
        } else if (z) {
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                Log.i(buildTag(bridge), str2);
            }
        }
    }


    public static void info2(String str, String str2) {
        int i = (seqCounter + 75) % 128;
        seqIndex = i;

        debug(str, str, str2, null);

        int i2 = (seqCounter + 19) % 128;
        seqIndex = i2;

    }


    public static void debug(String str, String str2, Object obj) {
        int i = seqCounter + 77;
        seqIndex = i % 128;

        debug(str, str, str2, obj);

        int i2 = (seqCounter + 75) % 128;
        seqIndex = i2;

    }


    private static void debug(String str, String bridge, String str2, Object obj) {
        int i = (seqIndex + 7) % 128;
        seqCounter = i;

        debug(str, bridge, str2, obj, true);

        int i2 = seqIndex + 45;
        seqCounter = i2 % 128;

    }


    public static void debug(String str, String str2) {
        int i = (seqIndex + 47) % 128;
        seqCounter = i;

        debug2(str, str2, (Object) null);

    }


    public static void debug2(String str, String str2, Object obj) {
        int i = seqIndex + 13;
        seqCounter = i % 128;

        debug(str, str, str2, obj, false);

    }

    public static void debug(String str, String bridge, String str2, Object obj, boolean z) {
        String message;
        if (obj != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(str2);

            sb.append(decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2833).intern());

            sb.append(obj.toString());
            message = sb.toString();
        } else {
            message = str2;
        }


        boolean isLogEnabled = isLogEnabled();
        if (!isLogEnabled) {
            if (z) {
                int i2 = seqCounter + 59;
                seqIndex = i2 % 128;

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

                Log.d(buildTag(bridge), message);
                return;
            }
            return;
        }
        Log.d(buildTag(str), message);
    }

    public static void log(String str, String str2) {
        info(str, str2);
    }

    public static void verbose(String str, String str2) {
        int i = seqCounter + 99;
        seqIndex = i % 128;

        verbose(str, str, str2);

        int i2 = seqCounter + 123;
        seqIndex = i2 % 128;

    }


    private static void verbose(String str, String bridge, String str2) {
        int i = (seqIndex + 61) % 128;
        seqCounter = i;

        if (isLogEnabled()) {
            int i2 = (seqIndex + 107) % 128;
            seqCounter = i2;

            Log.v(buildTag(str), str2);
            int i3 = (seqCounter + 41) % 128;
            seqIndex = i3;

            return;
        }
        boolean shouldPrintLog = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE);
        if (shouldPrintLog) {
            int i4 = (seqCounter + 51) % 128;
            seqIndex = i4;

            Log.v(buildTag(bridge), str2);
        }
    }


    private static String buildTag(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", 44917 - (android.os.Process.myTid() >> 22)).intern());

        sb.append(str);
        String sb2 = sb.toString();
        int i2 = (seqIndex + 57) % 128;
        seqCounter = i2;
        return sb2;
    }


    // XOR-decodes the characters with a key that depends on the index
    private static String decodeString(String str, int i) {
        Object chars, result;
        chars = str != null ? str.toCharArray() : str;
        synchronized (CipherState2.lock) {
            CipherState2.multiplier = i;
            char[] cArr = new char[((char[]) chars).length];
            CipherState2.index = 0;
            while (CipherState2.index < cArr.length) {
                cArr[CipherState2.index] = (char) (((char[]) chars)[CipherState2.index] ^ ((CipherState2.index * CipherState2.multiplier) ^ xorSeed));
                CipherState2.index++;
            }
            result = new String(cArr);
        }
        return (String) result;
    }
}
