/*
 * Subtracts two numbers for an arithmetic expression node and produces the operator's symbol.
 * calculate checks the left side for Double, then the right side, then either side for Long, and
 * otherwise uses int. getSymbol builds its string with decodeKey, which XORs keyChars entries with
 * a seed and a position-scaled mask. Both methods step the static subtractCounter and
 * subtractIndex, kept below 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

public final class SubtractionOperator extends ArithmeticOperatorBase {
    private static int subtractIndex;
    private static int subtractCounter = 1;
    /**
     * decodeKey multiplies this by each output position, so at position 0 it adds nothing.
     */
    private static long mask = -206226462184907149L;
    private static char[] keyChars = new char[]{'\u4965'};

    public SubtractionOperator(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    public final Number calculate(Number number1, Number number2) {
        int next = subtractCounter + 3;
        subtractIndex = next % 128;
        if (next % 2 != 0) {
            boolean firstIsDouble = number1 instanceof Double;
            ((SubtractionOperator) null).superHashCode();
            if (firstIsDouble) {
                return number1.doubleValue() - number2.doubleValue();
            }
        } else if ((!(number1 instanceof Double) ? 0 : 1) != 0) {
            return number1.doubleValue() - number2.doubleValue();
        }
        // Neither side is a Double here, so Long 5 minus Integer 7 takes the long path and gives
        // -2L.
        if ((number2 instanceof Double ? 45 : 11) != 45) {
            if (!(number1 instanceof Long)) {
                int after = subtractIndex + 73;
                subtractCounter = after % 128;
                if (after % 2 == 0) {
                    boolean secondIsLong = number2 instanceof Long;
                    int marker;
                    ((SubtractionOperator) null).superHashCode();
                    marker = secondIsLong ? 9 : 14;
                    if (marker != 9) {
                        // int subtraction wraps: Integer.MIN_VALUE minus 1 gives
                        // Integer.MAX_VALUE, whereas a Long operand would give the exact result.
                        return number1.intValue() - number2.intValue();
                    }
                } else if (!(number2 instanceof Long)) {
                    return number1.intValue() - number2.intValue();
                }
            }
            return number1.longValue() - number2.longValue();
        }
        return number1.doubleValue() - number2.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int next = subtractIndex + 123;
        subtractCounter = next % 128;
        // The start comes from Color.green and the length from the negated low byte of KeyEvent's
        // modifier meta-state mask. start plus length must stay within keyChars, which has one
        // entry.
        String symbol = decodeKey((char) ((next % 2 == 0 ? 1 : 0) != 0 ? 32695 / TextUtils.getOffsetAfter("", 0) : TextUtils.getOffsetAfter("", 0) + 18760), Color.green(0), -(byte) KeyEvent.getModifierMetaStateMask()).intern();
        int after = subtractIndex + 25;
        subtractCounter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            int trap = 63 / 0;
            return symbol;
        }
        return symbol;
    }

    // Decodes an obfuscated string constant.
    private static String decodeKey(char seed, int start, int length) {
        String decodedString;
        // Synchronized because the loop index is the static CharCipher.index, shared with other
        // callers.
        synchronized (CharCipher.lock) {
            char[] decoded = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                // Only the low 16 bits of the long XOR are kept. The first char is keyChars[start]
                // XOR seed, since index 0 zeroes the mask term.
                decoded[CharCipher.index] = (char) (int) (keyChars[CharCipher.index + start] ^ CharCipher.index * mask ^ seed);
                CharCipher.index++;
            }

            decodedString = new String(decoded);
        }
        return decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
