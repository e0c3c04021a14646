/*
 * Timed task that asks the service locator whether a run-time decoded name is allowed for this app
 * key and, when it is not, tells the registry it is ready. decodeText rebuilds the name through a
 * lookup table while holding a lock it shares with the other table-decoding task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class PackageCheckTask implements TimeTask {
    private static int sequence = 1;
    private static int counter;
    private static boolean fromBytes = true;
    private static boolean fromChars = true;
    private static int shift = 204;
    private SdkRegistryOwner owner;
    private static char[] charTable = {};
    private String appKey;

    PackageCheckTask(SdkRegistryOwner owner, String appKey) {
        this.owner = owner;
        this.appKey = appKey;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        // With a measure spec of 0 (unspecified), View.resolveSize(0, 0) returns 0, so the table
        // offset is 127.
        if (!ServiceLocator.getInstance().isAllowed(decodeText(null, View.resolveSize(0, 0)
                + 127, null, "").intern(), this.appKey)) {
            int i = (sequence + 85) % 128;
            counter = i;

            // Only the disallowed outcome notifies; an allowed result leaves the registry
            // untouched here.
            SdkRegistry.notifyReady(this.owner.registry);

            int i2 = (counter + 19) % 128;
            sequence = i2;
        }
    }

    // Reads the source backwards and maps each code through charTable
    private static String decodeText(String chars, int offset, int[] codes, String bytes)
            throws UnsupportedEncodingException {
        // fromBytes is tested first, then fromChars; the int codes are read only when both are
        // false.
        byte[] byteData = null;
        if (bytes != null) {
            // ISO-8859-1 maps each char to one byte. Java bytes are signed, so values above 127
            // read as negative before the offset is added.
            byteData = bytes.getBytes("ISO-8859-1");
        }

        char[] charData = null;
        if (chars != null) {
            charData = chars.toCharArray();
        }

        String result;
        // The index and length live in TableCipherState statics shared with SdkRegistryTask, so
        // both decoders hold the same lock while they run.
        synchronized (TableCipherState.lock) {
            char[] table = charTable;
            int key = shift;
            char[] decoded;
            if (fromBytes) {
                decoded = new char[TableCipherState.length = byteData.length];

                for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; ++TableCipherState.index) {
                    // Output runs back to front: position i reads source position length-1-i,
                    // shifts it by the offset into the table and subtracts the key.
                    decoded[TableCipherState.index] = (char) (table[byteData[TableCipherState.length - 1 - TableCipherState.index] + offset] - key);
                }

                return new String(decoded);
            }

            if (fromChars) {
                decoded = new char[TableCipherState.length = charData.length];

                for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; ++TableCipherState.index) {
                    // The char and code branches subtract the offset, whereas the byte branch adds
                    // it.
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
