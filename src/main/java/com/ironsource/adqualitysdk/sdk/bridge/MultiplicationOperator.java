/*
 * Multiplies two numbers for an arithmetic expression node and produces the operator's symbol.
 * calculate uses double if either side is a Double, long if either is a Long, and int otherwise.
 * getSymbol passes values read from ViewConfiguration and Gravity to decodeText, which shifts each
 * char, rotates the buffer and optionally reverses it. Both methods step the static
 * multiplyCounter and multiplyIndex, kept below 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class MultiplicationOperator extends ArithmeticOperatorBase {
    private static int multiplyCounter = 1;
    private static int multiplyIndex;
    /**
     * Subtracted from every char after the gravity argument has been added.
     */
    private static int offset = 88;

    public MultiplicationOperator(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    public final Number calculate(Number a, Number b) {
        int counter = multiplyCounter;
        int next = counter + 125;
        multiplyIndex = next % 128;
        if (!(a instanceof Double)) {
            counter += 7;
            multiplyIndex = counter % 128;
            boolean bIsDouble = b instanceof Double;
            int longFlag = 1;
            if ((bIsDouble ? 1 : 0) == 0) {
                if ((!(a instanceof Long) ? 1 : 0) != 0 && (!(b instanceof Long) ? 0 : longFlag) == 0) {
                    // int products wrap on overflow: Integer 65536 times Integer 65536 gives 0,
                    // while a Long on either side keeps 4294967296.
                    Integer product = a.intValue() * b.intValue();
                    int after = multiplyIndex + 53;
                    multiplyCounter = after % 128;
                    return product;
                }
                return a.longValue() * b.longValue();
            }
        }
        // Reached whenever either side is a Double; for example, Integer 3 and Double 0.5 give
        // 1.5.
        Double product = a.doubleValue() * b.doubleValue();
        int after = multiplyIndex + 73;
        multiplyCounter = after % 128;
        return product;
    }

    @Override
    public final String getSymbol() {
        int next = multiplyIndex + 123;
        multiplyCounter = next % 128;
        int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The third argument is the sign of the zoom controls timeout (-1, 0 or 1) and sets the
        // rotation. size must not exceed the input's single char, or the loop reads past its end.
        String symbol = decodeText(size, "\0", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, Gravity.getAbsoluteGravity(0, 0) + 130, false).intern();
        int after = multiplyCounter + 7;
        multiplyIndex = after % 128;
        return symbol;
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(int size, String str, int length, int gravity, boolean reverse) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String decodedString;
        synchronized (CipherState.lock) {
            char[] decoded = new char[size];
            CipherState.index = 0;
            while (CipherState.index < size) {
                CipherState.current = chars[CipherState.index];
                // The char arithmetic wraps modulo 65536.
                decoded[CipherState.index] = (char) (CipherState.current + gravity);
                decoded[CipherState.index] -= offset;
                ++CipherState.index;
            }

            if (length > 0) {
                CipherState.shift = length;
                char[] copy = new char[size];
                System.arraycopy(decoded, 0, copy, 0, size);
                // Rotates left by shift: with size 4 and shift 1, copy[0] moves to decoded[3] and
                // copy[1..3] to decoded[0..2]. shift must not exceed size.
                System.arraycopy(copy, 0, decoded, size - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, decoded, 0, size - CipherState.shift);
            }

            if (reverse) {
                char[] reversed = new char[size];
                CipherState.index = 0;

                while (CipherState.index < size) {
                    reversed[CipherState.index] = decoded[size - CipherState.index - 1];
                    ++CipherState.index;
                }

                decoded = reversed;
            }

            decodedString = new String(decoded);
        }
        return decodedString;
    }
}
