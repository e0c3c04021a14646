/*
 * Builds strings from three per-instance texts, prefix, suffix and tag, each produced by the
 * private block decoder. withPrefix and withSuffix join a stored text, a decoded separator and the
 * caller's value through concat, which turns a null on either side into an empty string. The
 * static initialiser runs initKeys before any decode, because decode clones the static keys array.
 * Java runs that initialiser before the instance initialiser that decodes prefix. Each accessor
 * also advances two static counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class Labels {
    // Counters that only steer the opaque branch checks below.
    private static int branchState;
    /**
     * decode reads round keys 0 to 17, so this array needs at least 18 entries.
     */
    private static int[] keys;
    private static int branchSeed;
    /**
     * This initialiser runs for each new instance, after the static block has set the keys.
     */
    private String prefix = decode(new int[]{}, 35 - ExpandableListView.getPackedPositionType(0L)).intern();
    private String suffix;
    private String tag;

    static {
        branchSeed = 1;
        // This call must come before the decode below, because decode clones keys and would fail
        // on a null array.
        initKeys();
        decode(new int[]{},
                TextUtils.indexOf("", '0') + 16).intern();
        int next = branchState + 107;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 64 : 27) == 64) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public Labels() {
        int[] blocks = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        suffix = decode(blocks, 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        tag = decode(new int[]{}, TextUtils.indexOf("", '0') + 36).intern();
        decode(new int[]{},
                TextUtils.indexOf("", '0', 0, 0) + 16).intern();
    }

    /**
     * Returns prefix, the separator and value, in that order; a null value leaves prefix plus
     * separator.
     */
    public final String withPrefix(String value) {
        int next = branchState + 65;
        branchSeed = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        String result = concat(prefix, value);
        if (marker != 1) {
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = branchSeed + 67;
        branchState = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Same joining as withPrefix, but with suffix as the first part.
     */
    public final String withSuffix(String value) {
        int next = branchState + 123;
        branchSeed = next % 128;
        int marker = next % 2 == 0 ? 29 : 8;
        String result = concat(suffix, value);
        if (marker == 29) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * The separator is decoded again on every call; interning makes each result the same instance.
     */
    private static String concat(String first, String second) {
        StringBuilder builder = new StringBuilder();
        if ((first != null ? 0 : 1) != 1) {
            int next = branchState + 23;
            branchSeed = next % 128;
            int parity = next % 2;
        } else {
            first = "";
        }
        StringBuilder joined = builder.append(first)
                .append(decode(new int[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern());
        if ((second != null ? 16 : 88) != 16) {
            int next = branchState + 39;
            branchSeed = next % 128;
            int parity = next % 2;
            second = "";
        }
        return joined.append(second).toString();
    }

    public final String getTag() {
        int seed = branchSeed;
        int next = seed + 11;
        branchState = next % 128;
        int parity = next % 2;
        String result = tag;
        int after = seed + 37;
        branchState = after % 128;
        if ((after % 2 != 0 ? 34 : 15) != 34) {
            return result;
        }
        try {
            ((Labels) null).baseHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getPrefix() {
        int next = branchSeed + 95;
        int state = branchState = next % 128;
        int parity = next % 2;
        String result = prefix;
        int after = state + 67;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 81 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * The text is decoded on every call rather than stored.
     */
    public static String getDefaultValue() {
        int next = branchState + 57;
        branchSeed = next % 128;
        int parity = next % 2;
        String result = decode(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern();
        int after = branchState + 11;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 73 : 35) != 73) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string literal stored as pairs of 32-bit blocks.
    private static String decode(int[] blocks, int length) {
        String result;
        // The loop index and the two halves live in static fields of BlockCipher, so decoding is
        // serialised on its lock.
        synchronized (BlockCipher.lock) {
            char[] halves = new char[4];
            // Each pair of ints yields four chars, so blocks needs an even length and length may
            // be at most twice blocks.length.
            char[] output = new char[blocks.length << 1];
            // Working on a clone keeps changes made by reverseKeys off the static keys array.
            int[] roundKeys = keys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < blocks.length) {
                // The signed shift may spread the sign bit, but the char cast keeps only the low
                // 16 bits.
                halves[0] = (char) (blocks[BlockCipher.index] >> 16);
                halves[1] = (char) blocks[BlockCipher.index];
                halves[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
                halves[3] = (char) blocks[BlockCipher.index + 1];
                BlockCipher.left = (halves[0] << 16) + halves[1];
                BlockCipher.right = (halves[2] << 16) + halves[3];
                BlockCipher.reverseKeys(roundKeys);
                // Each of the 16 rounds XORs left with a round key, mixes the round function of
                // left into right, then swaps the two halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap undoes the last round's swap before round keys 16 and 17 are XORed in.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                int finalLeft = BlockCipher.left;
                int finalRight = BlockCipher.right;
                halves[0] = (char) (BlockCipher.left >>> 16);
                halves[1] = (char) BlockCipher.left;
                halves[2] = (char) (BlockCipher.right >>> 16);
                halves[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(roundKeys);
                // The pair at index i fills chars 2i to 2i+3; for example, index 2 writes chars 4
                // to 7.
                output[BlockCipher.index << 1] = halves[0];
                output[(BlockCipher.index << 1) + 1] = halves[1];
                output[(BlockCipher.index << 1) + 2] = halves[2];
                output[(BlockCipher.index << 1) + 3] = halves[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars are kept, which drops any padding in the last block.
            result = new String(output, 0, length);
        }
        return result;
    }

    static void initKeys() {
        keys = new int[]{};
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
