/*
 * Holds a comparison expression node whose isPositive test turns an integer into a boolean that is
 * true only above zero, so 1 gives true while 0 and -1 give false. Its label comes from a private
 * decoder that works on pairs of chars and shares BlockCipher's static counter, so it runs under
 * BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class GreaterThanExpression
extends ComparisonExpression {
    private static int counter = 1;
    private static char keyA = 4260;
    private static char keyB = 63252;
    private static char keyC = 36173;
    private static int index;
    private static char keyD = 3823;

    public GreaterThanExpression(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    final boolean isPositive(int n) {
        int n1 = counter;
        int n2 = n1 + 111;
        index = n2 % 128;
        if (n <= 0) {
            return false;
        }
        n1 += 123;
        index = n1 % 128;
        return true;
    }

    @Override
    public final String getLabel() {
        int n = counter + 115;
        index = n % 128;
        // The length argument is 2 when counter + 115 is odd, because argb(0, 1, 0, 1) is 65537
        // and Java keeps only its low five bits as the shift count; otherwise it is 1.
        return GreaterThanExpression.decodeString("",
                n % 2 != 0 ? 1 << Color.argb(0, 1, 0, 1) : Color.argb(0, 0, 0, 0) + 1).intern();
    }

    // Decodes an encoded string literal two chars at a time over 16 rounds
    private static String decodeString(String string, int n) {
        char[] cArray = string != null ? string.toCharArray() : null;
        String string2;
        synchronized (BlockCipher.lock) {
            char[] cArray3 = new char[cArray.length];
            BlockCipher.counter = 0;
            char[] cArray4 = new char[2];
            // Reads two chars per step, so the input length must be even. Each pair runs 16 rounds
            // whose constant drops by 40503 per round, wrapping in int arithmetic, and the second
            // char is updated before the first.
            while (BlockCipher.counter < cArray.length) {
                cArray4[0] = cArray[BlockCipher.counter];
                cArray4[1] = cArray[BlockCipher.counter + 1];
                int n2 = 58224;
                for (int i = 0; i < 16; ++i) {
                    cArray4[1] = (char)(cArray4[1] - ((cArray4[0] << 4) + keyB ^ cArray4[0] + n2 ^ (cArray4[0] >>> 5) + keyC));
                    cArray4[0] = (char)(cArray4[0] - ((cArray4[1] << 4) + keyA ^ cArray4[1] + n2 ^ (cArray4[1] >>> 5) + keyD));
                    n2 -= 40503;
                }
                cArray3[BlockCipher.counter] = cArray4[0];
                cArray3[BlockCipher.counter + 1] = cArray4[1];
                BlockCipher.counter += 2;
            }
            string2 = new String(cArray3, 0, n);
        }
        return string2;
    }
}
