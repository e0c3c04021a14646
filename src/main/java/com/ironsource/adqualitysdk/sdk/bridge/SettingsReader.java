package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

import java.util.List;

/**
 * Exposes settings values. Four getters return what getConfig() provides. isEnabled and
 * isThreadEnabled read booleans from getJson() under keys produced by decode, and they default to
 * true when the key is absent. decode builds those keys by reverse table lookup. Every getter
 * rewrites counter, callIndex or both, and these are static fields shared by all instances.
 */
public final class SettingsReader extends BaseSettings {
    // Opaque control-flow state.
    private static int counter = 1;
    /**
     * Subtracted from every table entry that decode reads, to produce the output char.
     */
    private static int offset = 150;
    /**
     * Chooses the byte-input path in decode; while this stays true, the char and code paths are
     * never reached.
     */
    private static boolean useBytes = true;
    private static int callIndex;
    /**
     * Chooses the char-input path in decode when useBytes is false; otherwise the int-code path
     * runs.
     */
    private static boolean useChars = true;
    private static char[] table = {};

    public SettingsReader(AppContext applicationContext) {
        setContext(applicationContext);
    }

    public final List<String> getStringList() {
        int i = counter + 63;
        callIndex = i % 128;
        int i1 = i % 2;
        List<String> strings = getConfig().getStrings();
        int i2 = counter + 75;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 69 : 24) != 69) {
            return strings;
        }
        try {
            ((SettingsReader) null).superHashCode();
            return strings;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final int getCount() {
        int i = counter + 11;
        callIndex = i % 128;
        int i1 = i % 2;
        int count = getConfig().getCount();
        int i2 = counter + 69;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return count;
        }
        try {
            int i3 = 29 / 0;
            return count;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final List<String> getExcludedList() {
        int i = callIndex + 55;
        counter = i % 128;
        int i1 = i % 2;
        List<String> excluded = getConfig().getExcluded();
        int i2 = counter + 49;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return excluded;
        }
        try {
            ((SettingsReader) null).superHashCode();
            return excluded;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final int getLimit() {
        int i = callIndex + 55;
        counter = i % 128;
        int branch = i % 2 == 0 ? 28 : 21;
        int limit = getConfig().getLimit();
        if (branch == 28) {
            try {
                int i3 = 31 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return limit;
    }

    public final boolean isEnabled() {
        int i = callIndex + 53;
        counter = i % 128;
        int i1 = i % 2;
        // getDeadChar(0, 0) returns its accent argument 0 because c equals accent, so shift is
        // 127.
        boolean enabled = getJson()
                .optBoolean(decode(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern(),
                true);
        int i2 = callIndex + 111;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 98 : 58) != 98) {
            return enabled;
        }
        try {
            int i3 = 46 / 0;
            return enabled;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final boolean isThreadEnabled() {
        int i = callIndex + 9;
        counter = i % 128;
        int i1 = i % 2;
        boolean threadEnabled = getJson()
                .optBoolean(decode(null, null, 127 - (android.os.Process.myTid() >> 22), "")
                .intern(), true);
        int i2 = counter + 63;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return threadEnabled;
    }

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decode(String str, int[] codes, int shift, String str2) {
        // Each path walks its input from the last element to the first, so the output is reversed.
        // For an input of length 3, out[0] comes from element 2 and out[2] from element 0. Each
        // element, plus shift on the byte path or minus shift on the others, indexes table, and
        // offset is subtracted from the entry found.
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // TableCipherState.length and index are static, so the lock keeps two decodes from
            // sharing a loop counter.
            synchronized (TableCipherState.lock) {
                char[] source = table;
                int base = offset;
                // The byte and char paths return from inside the synchronized block, which
                // releases the lock as they leave.
                if (useBytes) {
                    char[] out = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        out[TableCipherState.index] = (char) (source[bytes[TableCipherState.length - 1 - TableCipherState.index] + shift] - base);
                        TableCipherState.index++;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        out[TableCipherState.index] = (char) (source[chars[TableCipherState.length - 1 - TableCipherState.index] - shift] - base);
                        TableCipherState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    out[TableCipherState.index] = (char) (source[codes[TableCipherState.length - 1 - TableCipherState.index] - shift] - base);
                    TableCipherState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable e) {
            // Any failure, including an index outside table, escapes unwrapped; rethrow never
            // returns normally, and the throw keyword only lets this statement end the method.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked exception pass through without a throws clause at
        // the call site.
        throw (T) th;
    }

    private int superHashCode() {
        // Returns Object's identity hash for this instance.
        return super.hashCode();
    }
}
