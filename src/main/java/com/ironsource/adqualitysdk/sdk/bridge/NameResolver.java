/*
 * Acts as a ScriptCompiler.Invocable callback that turns a token list into a name or path
 * expression. apply hands the tokens to resolve, which asks ScriptCompiler.resolveName using the
 * held compiler. A PathExpression or NameExpression is returned unchanged. Any other result is
 * reported through ScriptCompiler.logWarning, with the expression appended to a decoded message,
 * and null is returned so the caller sees that resolution failed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.List;

final class NameResolver implements ScriptCompiler.Invocable {
    /**
     * Compiler whose state both resolveName and logWarning act on; it is fixed at construction.
     */
    private ScriptCompiler compiler;

    NameResolver(ScriptCompiler compiler) {
        this.compiler = compiler;
    }

    @Override
    public final Object apply(List list) {
        int i = sIndex + 49;
        sSeed = i % 128;
        Expression resolved = resolve(list);
        int i2 = sIndex + 25;
        sSeed = i2 % 128;
        return resolved;
    }

    private Expression resolve(List<Token> list) {
        int i = sSeed + 25;
        sIndex = i % 128;
        Expression resolved = ScriptCompiler.resolveName(this.compiler, list);
        // Only path and name expressions count as valid results; literals or calls produced from
        // the same tokens fall through to the warning.
        if (!(resolved instanceof PathExpression)) {
            int i3 = sIndex + 37;
            sSeed = i3 % 128;
            if (i3 % 2 == 0) {
                boolean isName = resolved instanceof NameExpression;
                int length = ((Object[]) null).length;
                if (isName) {
                    return resolved;
                }
            } else if (resolved instanceof NameExpression) {
                return resolved;
            }
            // The resolved expression is appended through its toString, so a null result prints as
            // "null" in the warning.
            ScriptCompiler.logWarning(this.compiler,
                    new StringBuilder()
                    .append(decodeString(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 33).intern()).append(resolved).toString());
            int i4 = sIndex + 9;
            sSeed = i4 % 128;
            if (i4 % 2 == 0) {
                ((NameResolver) null).superHashCode();
                return null;
            }
            return null;
        }
        return resolved;
    }

    private static int[] sKeys = {};
    private static int sIndex = 0;
    private static int sSeed = 1;

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decodeString(int[] iArr, int i) {
        // Each pair of ints forms one 64-bit block, split into left and right 32-bit halves. A
        // block goes through 16 Feistel rounds with keys from a cloned sKeys table, a final swap,
        // and whitening with keys 16 and 17. It yields four chars. iArr must have even length, or
        // the read at index + 1 goes out of bounds.
        String str;
        synchronized (BlockDecoderState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            // Cloning means permuteKeys reorders a private copy, so the static table starts the
            // same for every call.
            int[] iArr2 = sKeys.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockDecoderState.index] >> 16);
                cArr[1] = (char) iArr[BlockDecoderState.index];
                cArr[2] = (char) (iArr[BlockDecoderState.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockDecoderState.index + 1];
                BlockDecoderState.left = (cArr[0] << 16) + cArr[1];
                BlockDecoderState.right = (cArr[2] << 16) + cArr[3];
                BlockDecoderState.permuteKeys(iArr2);
                for (int i3 = 0; i3 < 16; i3++) {
                    BlockDecoderState.right = BlockDecoderState.mix(BlockDecoderState.left ^= iArr2[i3]) ^ BlockDecoderState.right;
                    int previousLeft = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = previousLeft;
                }
                int i4 = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = i4;
                BlockDecoderState.right = i4 ^ iArr2[16];
                BlockDecoderState.left ^= iArr2[17];
                int i5 = BlockDecoderState.left;
                int i6 = BlockDecoderState.right;
                cArr[0] = (char) (BlockDecoderState.left >>> 16);
                cArr[1] = (char) BlockDecoderState.left;
                cArr[2] = (char) (BlockDecoderState.right >>> 16);
                cArr[3] = (char) BlockDecoderState.right;
                BlockDecoderState.permuteKeys(iArr2);
                cArr2[BlockDecoderState.index << 1] = cArr[0];
                cArr2[(BlockDecoderState.index << 1) + 1] = cArr[1];
                cArr2[(BlockDecoderState.index << 1) + 2] = cArr[2];
                cArr2[(BlockDecoderState.index << 1) + 3] = cArr[3];
                BlockDecoderState.index += 2;
            }
            // Output holds 2 chars per input int, and only the first i are kept. For example, 4
            // ints give 8 chars, and i = 6 drops the last 2; i must not exceed that count.
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
