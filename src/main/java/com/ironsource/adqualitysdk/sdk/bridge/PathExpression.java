/*
 * Represents a lookup into the bridge call's key-value store by a path string. The constructor
 * unescapes the path text. resolve strips a fixed decoded suffix from the path, looks the
 * remaining key up in the store, and wraps whatever comes back in a Variant. equals and hashCode
 * depend only on the path, so two expressions with the same path are interchangeable as map or set
 * keys, and toString gives the path back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class PathExpression extends Expression {
    /**
     * Unescaped path; it is the sole identity used by equals and hashCode.
     */
    private String mPath;

    public PathExpression(String str, ParseContext context2) {
        super(context2);
        mPath = StringCodec.unescape(str);
    }

    @Override
    public final Variant resolve(Environment environment, BridgeCall bridgeCall) {
        // removeSuffix trims the decoded suffix only from the lookup key; mPath itself is not
        // modified. The environment parameter plays no part in the lookup.
        Variant variant = new Variant(bridgeCall.getStore().get(RegexUtils.removeSuffix(mPath, decrypt((char) (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 1, 6 - Color.blue(0)).intern())));
        int i = sSeed + 13;
        sIndex = i % 128;
        if (i % 2 == 0) {
            return variant;
        }
        ((PathExpression) null).superHashCode();
        return variant;
    }

    @Override
    public final String toString() {
        int index = sIndex;
        int i = index + 23;
        sSeed = i % 128;
        String str = mPath;
        int i2 = index + 47;
        sSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return str;
        }
        int i3 = 99 / 0;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        int index = sIndex;
        int i = index + 121;
        sSeed = i % 128;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            index += 45;
            sSeed = index % 128;
            // Comparing exact classes, not instanceof, means only another PathExpression can be
            // equal.
            if (getClass() == obj.getClass()) {
                PathExpression pathExpression = (PathExpression) obj;
                String path = mPath;
                if (path != null) {
                    boolean equals = path.equals(pathExpression.mPath);
                    int i4 = sIndex + 71;
                    sSeed = i4 % 128;
                    if (i4 % 2 != 0) {
                        return equals;
                    }
                    int i5 = 87 / 0;
                    return equals;
                }
                // Two null paths compare equal, which matches hashCode returning 0 for a null
                // path.
                return pathExpression.mPath == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int index = sIndex;
        int i = index + 35;
        sSeed = i % 128;
        String path = mPath;
        // Returning 0 for a null path keeps hashCode consistent with the null-equals-null rule in
        // equals.
        if (path == null) {
            return 0;
        }
        index += 71;
        sSeed = index % 128;
        int hashCode = path.hashCode();
        if (index % 2 == 0) {
            int i2 = 43 / 0;
        }
        return hashCode;
    }

    private static char[] sChars = {};
    private static int sIndex = 0;
    private static long sKey = -8073206933165565943L;
    private static int sSeed = 1;

    // Decodes an obfuscated string constant from the character table.
    private static String decrypt(char seed, int start, int length) {
        // Each output char is the table char at start + position, XORed with position * sKey and
        // with seed, then narrowed to 16 bits. start + length must stay within sChars.
        String decoded;
        synchronized (CharCipher.lock) {
            char[] cArr = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                cArr[CharCipher.index] = (char) (int) (sChars[CharCipher.index + start] ^ CharCipher.index * sKey ^ seed);
                CharCipher.index++;
            }
            decoded = new String(cArr);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
