package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ParenthesizedExpression extends Expression {

    private static int counter;
    private static int sequence = 1;

    private static long seedValue;

    private static int offset;

    private static char mask = '\u845c';

    private Expression inner;

    public ParenthesizedExpression(Expression expression, Context context) {
        super(context);
        this.inner = expression;
    }

    @Override
    public final Variant resolve(Environment environment, BridgeCall bridgeCall) {
        int step = sequence + 31;
        counter = step % 128;
        Variant evaluate = this.inner.evaluate(environment, bridgeCall);
        step = counter + 103;
        sequence = step % 128;
        if (step % 2 != 0) {
            return evaluate;
        }
        ((ParenthesizedExpression) null).superHashCode();
        return evaluate;
    }

    @Override
    public final int hashCode() {
        int base = counter;
        int step = base + 45;
        sequence = step % 128;
        Expression inner = this.inner;
        if (inner == null) {
            base += 5;
            sequence = base % 128;
            return 0;
        }
        return inner.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        int step = counter + 41;
        sequence = step % 128;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ParenthesizedExpression parenthesizedExpression = (ParenthesizedExpression) obj;
            Expression inner = this.inner;
            if (inner != null) {
                step = counter + 35;
                sequence = step % 128;
                return inner.equals(parenthesizedExpression.inner);
            }
            if (parenthesizedExpression.inner == null) {
                step = sequence + 15;
                counter = step % 128;
                return step % 2 == 0;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        String text = new StringBuilder()
                .append(decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 56513), "",
                        -528226103 - ImageFormat.getBitsPerPixel(0), "", "\u0000\u0000\u0000\u0000").intern())
                .append(this.inner)
                .append(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57918), "",
                        284216380 - TextUtils.lastIndexOf("", '0'), "", "\u0000\u0000\u0000\u0000").intern())
                .toString();
        int step = counter + 37;
        sequence = step % 128;
        if (step % 2 == 0) {
            int i = 95 / 0;
        }
        return text;
    }

    // Decodes an obfuscated string literal using the shared cipher state.
    private static String decodeString(char c, String data, int shift, String state, String keys) {
        char[] keyChars = keys != null ? keys.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] cArr = stateChars.clone();
            char[] cArr2 = keyChars.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) shift;
            int length = dataChars.length;
            char[] cArr3 = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int i10 = (CipherState.index + 2) % 4;
                int i15 = (CipherState.index + 3) % 4;
                CipherState.carry = (char) ((cArr[CipherState.index % 4] * 32718 + cArr2[i10]) % 65535);
                cArr2[i15] = (char) ((cArr[i15] * 32718 + cArr2[i10]) / 65535);
                cArr[i15] = CipherState.carry;
                int position = CipherState.index;
                char current = dataChars[CipherState.index];
                cArr3[position] = (char) (int) (cArr[i15] ^ current ^ seedValue ^ offset ^ mask);
                CipherState.index++;
            }
            result = new String(cArr3);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
