/*
 * Computes the remainder of two numbers for an arithmetic expression node, and produces the
 * operator's symbol by decoding a seeded char string. calculate uses double if either side is a
 * Double, long if either is a Long, and int otherwise. Both methods step the static moduloCounter
 * and moduloIndex, each wrapped below 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ModuloOperator extends ArithmeticOperatorBase {

    private static int moduloCounter;
    private static int moduloIndex = 1;
    /**
     * decodeText multiplies this by each char's position past the seed, and the cast to char keeps
     * only the low 16 bits.
     */
    private static long key = -947494485219374708L;

    public ModuloOperator(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        // Java's % keeps the dividend's sign: Integer -7 and Integer 3 give -1, and Double 7.5 and
        // Integer 2 give 1.5.
        boolean firstIsDouble = left instanceof Double;
        int zero = 0;
        if ((!firstIsDouble ? 0 : 1) == 0) {
            int next = moduloCounter + 53;
            int wrapped = next % 128;
            moduloIndex = wrapped;
            if (next % 2 == 0) {
                boolean secondIsDouble = right instanceof Double;
                int notDouble;
                int trap = 70 / 0;
                notDouble = !secondIsDouble ? 1 : zero;
                if (notDouble != 1) {
                    return left.doubleValue() % right.doubleValue();
                }
            } else if (right instanceof Double) {
                return left.doubleValue() % right.doubleValue();
            }
            // Neither side is a Double here, so Integer 7 with Long 3 gives 1L. An int or long
            // divisor of zero throws ArithmeticException, while the double paths give NaN.
            if ((!(left instanceof Long) ? 19 : 32) == 19) {
                wrapped += 81;
                moduloCounter = wrapped % 128;
                if (wrapped % 2 != 0) {
                    boolean secondIsLong = right instanceof Long;
                    ((ModuloOperator) null).superHashCode();
                    if (!secondIsLong) {
                        return left.intValue() % right.intValue();
                    }
                } else if ((right instanceof Long ? 99 : 79) != 99) {
                    return left.intValue() % right.intValue();
                }
            }
            return left.longValue() % right.longValue();
        }
        return left.doubleValue() % right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int next = moduloIndex + 3;
        moduloCounter = next % 128;
        String symbol = decodeText("\ufb1a\u905a\ufb3f\u67e3\u2e97", TextUtils.indexOf("", "")).intern();
        int after = moduloIndex + 21;
        moduloCounter = after % 128;
        if ((after % 2 != 0 ? 65 : 8) != 8) {
            int length = ((Object[]) null).length;
            return symbol;
        }
        return symbol;
    }

    // Decodes an obfuscated string constant; the first four chars are the seed.
    private static String decodeText(String text, int length) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String decodedString;
        // Synchronized because index and offset are static XorState fields shared by every caller.
        synchronized (XorState.lock) {
            char[] buffer = XorState.prepareBuffer(key, chars, length);
            XorState.index = 4;
            while (XorState.index < buffer.length) {
                XorState.offset = XorState.index - 4;
                // buffer[index % 4] always reads a seed char, which stays intact because the loop
                // starts at 4. For example, index 5 mixes seed char 1 with 1 times key.
                buffer[XorState.index] = (char) (int) (buffer[XorState.index] ^ buffer[XorState.index % 4] ^ XorState.offset * key);
                XorState.index++;
            }
            decodedString = new String(buffer, 4, buffer.length - 4);
        }
        return decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
