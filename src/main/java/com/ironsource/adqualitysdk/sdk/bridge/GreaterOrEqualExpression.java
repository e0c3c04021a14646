/*
 * Supplies a comparison node's sign test and its marker string. isNonNegative reports whether an
 * int is zero or more. getMarker rebuilds its string from two packed ints through a 16-round
 * Feistel-style loop over shared DecodeState fields. Both methods advance the static counter and
 * cursor, and each new value is taken modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class GreaterOrEqualExpression extends ComparisonExpression {
    private static int counter = 1;
    private static int cursor;
    /**
     * Eighteen keys: entries 0 to 15 are mixed in one per round, and 16 and 17 are XORed into the
     * halves after the last round. decodeInts works on a clone, so its writes never reach this
     * array.
     */
    private static int[] keyTable = new int[]{808871711, -1713732855, 1431571911, -2077935166, 658296539, 1508934986, -1351476214, -1308466226, 2085364959, -117614383, 250661507, -1162985988, 2002125774, 1113847697, -1264993024, -675952482, -1325434652, -1505022986};

    public GreaterOrEqualExpression(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    final boolean isNonNegative(int intv) {
        int next = counter + 115;
        int wrapped = next % 128;
        cursor = wrapped;
        if ((next % 2 != 0 ? 29 : 5) != 5) {
            int result;
            int trap = 67 / 0;
            result = intv >= 0 ? 1 : 0;
            if (result != 0) {
                return true;
            }
        } else if (intv >= 0) {
            return true;
        }
        wrapped += 59;
        counter = wrapped % 128;
        return false;
    }

    @Override
    public final String getMarker() {
        int next = cursor + 21;
        counter = next % 128;

        int[] ints = {-1359001093, -701061096};
        // The length must lie between 0 and 4, the chars one pair of ints yields, or building the
        // string throws.
        int length = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);

        String marker = decodeInts(ints, length).intern();

        int after = counter + 5;
        cursor = after % 128;
        return marker;
    }

    // Decodes an obfuscated string constant stored as pairs of ints.
    private static String decodeInts(int[] data, int length) {
        String decodedString;
        synchronized (DecodeState.lock) {
            char[] block = new char[4];
            // Each int yields two chars. data must have an even length, since every step also
            // reads data[index + 1].
            char[] decoded = new char[data.length << 1];
            int[] keys = keyTable.clone();

            DecodeState.index = 0;
            while (DecodeState.index < data.length) {
                block[0] = (char) (data[DecodeState.index] >> 16);
                block[1] = (char) data[DecodeState.index];
                block[2] = (char) (data[DecodeState.index + 1] >> 16);
                block[3] = (char) data[DecodeState.index + 1];
                // Chars are unsigned, so shifting the high half back and adding the low half
                // restores the original 32 bits.
                DecodeState.left = (block[0] << 16) + block[1];
                DecodeState.right = (block[2] << 16) + block[3];
                DecodeState.expandKey(keys);

                // Each round XORs left with its key, passes it through feistel into right, then
                // swaps the halves.
                for (int round = 0; round < 16; round++) {
                    DecodeState.right = DecodeState.feistel(DecodeState.left ^= keys[round]) ^ DecodeState.right;
                    int swap = DecodeState.left;
                    DecodeState.left = DecodeState.right;
                    DecodeState.right = swap;
                }

                int swap = DecodeState.left;
                DecodeState.left = DecodeState.right;
                DecodeState.right = swap;
                DecodeState.right = swap ^ keys[16];
                DecodeState.left ^= keys[17];
                int decodedLeft = DecodeState.left;
                int decodedRight = DecodeState.right;
                block[0] = (char) (DecodeState.left >>> 16);
                block[1] = (char) DecodeState.left;
                block[2] = (char) (DecodeState.right >>> 16);
                block[3] = (char) DecodeState.right;
                DecodeState.expandKey(keys);
                // index advances two ints per block, so index << 1 advances four chars: the block
                // read at index 2 fills decoded[4] to decoded[7].
                decoded[DecodeState.index << 1] = block[0];
                decoded[(DecodeState.index << 1) + 1] = block[1];
                decoded[(DecodeState.index << 1) + 2] = block[2];
                decoded[(DecodeState.index << 1) + 3] = block[3];
                DecodeState.index += 2;
            }
            decodedString = new String(decoded, 0, length);
        }

        return decodedString;
    }
}
