/*
 * Holds the result of evaluating a script expression or statement, plus three control flags. The
 * flags mark that a return, break or continue is unwinding through enclosing statements. Setters
 * return the same instance so a result can be created and flagged in one expression. toBoolean and
 * toNumber give the truthiness and numeric views that conditions and arithmetic rely on, and
 * toString wraps strings in decoded delimiters so they print differently from other values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class Variant {
    private Object mValue;
    /**
     * The three flags start false; there is a setter for each, and only setReturning takes a
     * value, so only the return flag can be cleared.
     */
    private boolean mContinuing;
    private boolean mBreaking;
    private boolean mReturning;

    public Variant(Object value) {
        mValue = value;
    }

    public final Object getValue() {
        int i = sSeed + 7;
        sIndex = i % 128;
        Object object = this.mValue;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return object;
    }

    /**
     * Truthiness rules: null is false; a Boolean is its own value; Integer, Long and Double are
     * true when nonzero; a String is true when non-empty; any other object is true. For example,
     * 0L and "" are false, while an empty list is true.
     */
    public final boolean toBoolean() {
        if (mValue == null) {
            return false;
        }
        if (mValue instanceof Boolean) {
            int i = sIndex + 123;
            sSeed = i % 128;
            boolean booleanValue = (Boolean) mValue;
            int i3 = sIndex + 65;
            sSeed = i3 % 128;
            if (i3 % 2 != 0) {
                return booleanValue;
            }
            int i5 = 71 / 0;
            return booleanValue;
        }
        if (mValue instanceof Integer) {
            return ((Integer) mValue).intValue() != 0;
        }
        if (!(mValue instanceof Long)) {
            // Because NaN != 0.0 holds, a NaN double counts as true, while -0.0 compares equal to
            // 0.0 and counts as false.
            if (mValue instanceof Double) {
                int i = sSeed + 31;
                sIndex = i % 128;
                return ((Double) mValue).doubleValue() != 0.0;
            }
            if (mValue instanceof String) {
                return !TextUtils.isEmpty((String) mValue);
            }
            return true;
        }
        return ((Long) mValue).longValue() != 0;
    }

    /**
     * Returns boxed Integer, Long and Double values unchanged, with no widening. Any other value,
     * including the numeric-looking string "5" and null, yields null, so callers must check for
     * null.
     */
    public final Number toNumber() {
        if (mValue instanceof Integer) {
            Integer integer = (Integer) mValue;
            int i = sIndex + 71;
            sSeed = i % 128;
            if (i % 2 == 0) {
                ((Variant) null).superHashCode();
            }
            return integer;
        }
        if (!(mValue instanceof Long)) {
            if (!(mValue instanceof Double)) {
                return null;
            }
            int i = sSeed + 53;
            sIndex = i % 128;
            return (Double) mValue;
        }
        int i3 = sSeed + 35;
        sIndex = i3 % 128;
        int i4 = i3 % 2;
        Long longValue = (Long) mValue;
        if (i4 != 0) {
            int length = ((Object[]) null).length;
        }
        return longValue;
    }

    public final boolean isReturning() {
        int seed = sSeed;
        int i = seed + 29;
        sIndex = i % 128;
        boolean returning = mReturning;
        int i3 = seed + 23;
        sIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return returning;
        }
        ((Variant) null).superHashCode();
        return returning;
    }

    /**
     * Unlike the break and continue setters, this one takes a value, so a return flag can also be
     * cleared.
     */
    public final Variant setReturning(boolean value) {
        int index = sIndex;
        int i = index + 77;
        sSeed = i % 128;
        if (i % 2 == 0) {
            mReturning = value;
            int i2 = 96 / 0;
        } else {
            mReturning = value;
        }
        index += 121;
        sSeed = index % 128;
        return this;
    }

    public final boolean isBreaking() {
        int i = sIndex + 125;
        int seed = sSeed = i % 128;
        boolean breaking = mBreaking;
        int i3 = seed + 65;
        sIndex = i3 % 128;
        return breaking;
    }

    public final Variant setBreaking() {
        int i = sSeed + 105;
        sIndex = i % 128;
        if (i % 2 != 0) {
            mBreaking = false;
        } else {
            mBreaking = true;
        }
        return this;
    }

    public final boolean isContinuing() {
        int i = sSeed + 77;
        sIndex = i % 128;
        boolean continuing = mContinuing;
        if (i % 2 != 0) {
            ((Variant) null).superHashCode();
        }
        int i2 = sSeed + 87;
        sIndex = i2 % 128;
        return continuing;
    }

    public final Variant setContinuing() {
        int index = sIndex;
        int i = index + 103;
        sSeed = i % 128;
        mContinuing = true;
        int i3 = index + 107;
        sSeed = i3 % 128;
        return this;
    }

    @Override
    public final String toString() {
        // A string such as abc prints wrapped between two decoded constants. Other values print
        // through StringBuilder.append, so Integer 5 gives "5" and null gives "null".
        if (mValue instanceof String) {
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt("", -1 - TextUtils.lastIndexOf("", '0')).intern());
            sb.append(mValue);
            sb.append(decrypt("", TextUtils.indexOf("", "")).intern());
            String obj = sb.toString();
            int i = sIndex + 9;
            sSeed = i % 128;
            return obj;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(mValue);
        String obj2 = sb2.toString();
        int i3 = sSeed + 65;
        sIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return obj2;
        }
        int length = ((Object[]) null).length;
        return obj2;
    }

    private static int sIndex = 0;
    private static int sSeed = 1;
    private static long sKey = 7456974351914013778L;

    // Decodes an obfuscated string constant.
    private static String decrypt(String encoded, int offset) {
        // XorCipher.expand builds the working buffer from sKey, the input chars and the offset.
        // From position 4 on, each char is XORed with one of the first four chars (position % 4)
        // and with (position - 4) * sKey. The first four chars are dropped from the output.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // XorCipher.index and round are shared statics, so the loop must hold XorCipher.lock.
        synchronized (XorCipher.lock) {
            char[] expanded = XorCipher.expand(sKey, chars, offset);
            XorCipher.index = 4;
            while (XorCipher.index < expanded.length) {
                XorCipher.round = XorCipher.index - 4;
                expanded[XorCipher.index] = (char) (int) (expanded[XorCipher.index] ^ expanded[XorCipher.index % 4] ^ XorCipher.round * sKey);
                XorCipher.index++;
            }
            decoded = new String(expanded, 4, expanded.length - 4);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
