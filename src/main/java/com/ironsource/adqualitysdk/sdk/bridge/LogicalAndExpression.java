/*
 * Evaluates a logical AND over two child expressions, converting each result to a boolean. Its
 * label is decoded by a private XOR routine that shares XorCipher's static fields under
 * XorCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class LogicalAndExpression
extends BinaryOperation {
    private static long xorKey = -1025161458480675447L;
    private static int counter = 1;
    private static int index;

    public LogicalAndExpression(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    public final Variant resolve(Scope environment2, BridgeCall bridgeCall) {
        // Java's && skips the right child when the left is false, so any effects of evaluating the
        // right happen only when the left is true.
        return new Variant(this.getLeft().evaluate(environment2, bridgeCall).toBoolean() && this.getRight().evaluate(environment2, bridgeCall).toBoolean());
    }

    @Override
    public final String getLabel() {
        int n = index + 41;
        counter = n % 128;
        int n2 = n % 2;
        float scrollFriction;
        float limit;
        if (n2 == 0) {
            scrollFriction = ViewConfiguration.getScrollFriction();
            limit = 2.0f;
        } else {
            scrollFriction = ViewConfiguration.getScrollFriction();
            limit = 0.0f;
        }
        // The length argument is the sign of the scroll friction compared with the limit: against
        // 2.0 the small positive friction gives -1, and against 0.0 it gives 1.
        String string = LogicalAndExpression.decodeString("", scrollFriction > limit ? 1 : scrollFriction == limit ? 0 : -1).intern();
        int n3 = counter + 45;
        index = n3 % 128;
        if (n3 % 2 == 0) {
            return string;
        }
        int length = ((Object[]) null).length;
        return string;
    }

    // Decodes an encoded string literal; the first four chars form the key block
    private static String decodeString(String string, int n) {
        char[] cArray = string != null ? string.toCharArray() : null;
        String string2;
        synchronized (XorCipher.lock) {
            char[] cArray3 = XorCipher.initChars(xorKey, cArray, n);
            XorCipher.counter = 4;
            // Each char after the four-char key block is XORed with key char index % 4 and with
            // its offset times xorKey, cut to 16 bits, and the block itself is dropped from the
            // result.
            while (XorCipher.counter < cArray3.length) {
                XorCipher.offset = XorCipher.counter - 4;
                cArray3[XorCipher.counter] = (char)(cArray3[XorCipher.counter] ^ cArray3[XorCipher.counter % 4] ^ XorCipher.offset * LogicalAndExpression.xorKey);
                ++XorCipher.counter;
            }
            string2 = new String(cArray3, 4, cArray3.length - 4);
        }
        return string2;
    }
}
