/*
 * Task holding a registry, an enabled switch, an app key and a flag. When run, it registers a
 * RegistryTaskHandler built around itself under a name decoded at run time. decodeText maps
 * characters through a lookup table in reverse order, holding the TableCipherState lock it shares
 * with PackageCheckTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

final class SdkRegistryTask extends BaseTask {
    private static int sequence = 1;
    private static int counter;
    private static boolean fromChars = true;
    private static int keyOffset = 20;
    private static boolean fromBytes = true;
    private static char[] charTable = {};

    /**
     * These fields are final and set once in the constructor, and the handler is given this task,
     * so the values it can reach never change.
     */
    final SdkRegistry registry;

    final boolean enabled;

    final String appKey;

    final boolean flag;

    SdkRegistryTask(SdkRegistry registry, boolean enabled, String appKey, boolean flag) {
        this.registry = registry;
        this.enabled = enabled;
        this.appKey = appKey;
        this.flag = flag;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        // TextUtils.getTrimmedLength of an empty string is 0, so the offset is 127. getRegistry
        // resolves the object that the handler is registered with.
        SdkRegistry.getRegistry(registry).register(decodeText(null, TextUtils.getTrimmedLength("") + 127, null, "").intern(), new RegistryTaskHandler(this));

        // This counter update follows registration and has no effect on it.
        int i = (counter + 97) % 128;
        sequence = i;
    }

    // Reads the source backwards and maps each code through charTable
    private static String decodeText(String chars, int offset, int[] codes, String bytes)
            throws UnsupportedEncodingException {
        // Each source is converted only when non-null. fromBytes is tested first, then fromChars,
        // and the int codes are read only when both are false.
        byte[] byteData = null;
        if (bytes != null) {
            byteData = bytes.getBytes("ISO-8859-1");
        }

        char[] charData = null;
        if (chars != null) {
            charData = chars.toCharArray();
        }

        String result;
        synchronized (TableCipherState.lock) {
            char[] table = charTable;
            // keyOffset is subtracted from every table entry, so changing it shifts every decoded
            // character.
            int key = keyOffset;
            char[] decoded;
            if (fromBytes) {
                decoded = new char[TableCipherState.length = byteData.length];

                for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; ++TableCipherState.index) {
                    // Position i of the output reads source position length-1-i, so the text comes
                    // out reversed. The byte branch adds the offset, and the other two branches
                    // subtract it.
                    decoded[TableCipherState.index] = (char) (table[byteData[TableCipherState.length - 1 - TableCipherState.index] + offset] - key);
                }

                return new String(decoded);
            }

            if (fromChars) {
                decoded = new char[TableCipherState.length = charData.length];

                for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; ++TableCipherState.index) {
                    decoded[TableCipherState.index] = (char) (table[charData[TableCipherState.length - 1 - TableCipherState.index] - offset] - key);
                }

                return new String(decoded);
            }

            decoded = new char[TableCipherState.length = codes.length];

            for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; ++TableCipherState.index) {
                decoded[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1 - TableCipherState.index] - offset] - key);
            }

            result = new String(decoded);
        }

        return result;
    }

}
