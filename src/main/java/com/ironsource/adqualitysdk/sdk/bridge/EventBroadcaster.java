/*
 * sendEvent turns a JSONObject into a string extra under JsonKeys.JSON_PAYLOAD on an Intent with
 * the given action, and passes it to the BroadcastManager instance for the context. The static
 * initializer fills the key fields through initTables before it creates the empty maps.
 * decodeString rebuilds a string from a table of per-character deltas while it holds
 * TableCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventBroadcaster {

    /**
     * data.toString() is called directly, so data must be non-null or a NullPointerException is
     * thrown.
     */
    public static void sendEvent(final Context context, final String action, final JSONObject data, Object... param) throws UnsupportedEncodingException {
        final Intent intent = new Intent(action).putExtra(JsonKeys.JSON_PAYLOAD, data.toString());
        BroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    private static Map<String, Object> cache;


    private static int keyA;


    private static byte[] keyTable;


    private static Map<String, Integer> indexByName;


    private static int keyB;


    private static int keyC;


    private static Map<String, Integer> countByName;

    private static short[] shortTable;

    static {
        initTables();
        cache = new HashMap();
        countByName = new HashMap();
        indexByName = new HashMap();
    }

    /**
     * The length is lengthBias + keyC unless that sum is -1; then the length is read from the
     * table at offset + keyB. With keyC = 91, a lengthBias of -92 gives -1 and picks the table
     * path. The first char is firstChar + keyA. Each later char adds (table entry + mask) XOR
     * xorKey to the previous char.
     */
    private static String decodeString(short mask, int offset, byte xorKey, int lengthBias, int firstChar) {
        synchronized (TableCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int rawLength = lengthBias + keyC;
            boolean lengthFromTable = rawLength == -1;
            int length = lengthFromTable ?
            keyTable != null ? (byte) (keyTable[offset + keyB] + keyC) : (short) (shortTable[offset + keyB] + keyC) : rawLength;
            // A length of zero or below skips the loop and returns an empty builder.
            if (length > 0) {
                // The start index is the highest entry needed. Reading length - 1 entries downward
                // ends at offset + keyB, or one above it when that slot held the length.
                TableCipherState.index = offset + length - 2 + keyB + (lengthFromTable ? 1 : 0);
                TableCipherState.xorKey = xorKey;
                TableCipherState.current = (char) (firstChar + keyA);
                builder.append(TableCipherState.current);
                TableCipherState.previous = TableCipherState.current;
                TableCipherState.count = 1;
                while (TableCipherState.count < length) {
                    // byte keyTable takes precedence; shortTable is read only when keyTable is
                    // null.
                    if (keyTable != null)
                    TableCipherState.current = (char) (TableCipherState.previous + (((byte) (keyTable[TableCipherState.index--] + mask)) ^ TableCipherState.xorKey));
                    else {
                        TableCipherState.current = (char) (TableCipherState.previous + (((short) (shortTable[TableCipherState.index--] + mask)) ^ TableCipherState.xorKey));
                    }
                    builder.append(TableCipherState.current);
                    TableCipherState.previous = TableCipherState.current;
                    TableCipherState.count++;
                }
            }
            return builder.toString();
        }
    }

    /**
     * Runs from the static initializer before the maps are created, so the keys are set before any
     * decodeString call.
     */
    static void initTables() {
        keyB = 1974565887;

        keyC = 91;

        keyA = -639078000;

        keyTable = new byte[]{0x0};

    }

}
