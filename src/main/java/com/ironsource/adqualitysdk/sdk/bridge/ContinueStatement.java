package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;

public final class ContinueStatement extends Statement {



    @Override
    public final String toString() {
        int $i1 = Cnt + 1;
        MethodAttr = $i1 % 128;
        char initialKey;
        int shift;
        if($i1 % 2 != 0) {
            initialKey = (char) TextUtils.getTrimmedLength("");
            shift = 837052120 / (Process.myPid() >>> 69);
        }else {
            initialKey = (char) TextUtils.getTrimmedLength("");
            shift = 837052120 - (Process.myPid() >> 22);
        }
        String s = decodeString(initialKey, "", shift, "", "\u0000\u0000\u0000\u0000").intern();
        return s;
    }
    private static int Cnt = 1;

    // Decodes an obfuscated string literal using the two four-char key streams.
    private static String decodeString(char initialKey, String input, int shift,
                                       String keyTransform1, String keyTransform2) {
        char[] key2Chars = keyTransform2 != null ? keyTransform2.toCharArray() : null;
        char[] key1Chars = keyTransform1 != null ? keyTransform1.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;

        synchronized (CharDecoderState.lock) {
            char[] key1 = key1Chars.clone();
            char[] key2 = key2Chars.clone();

            key1[0] = (char) (key1[0] ^ initialKey);
            key2[2] = (char) (key2[2] + shift);

            int dataLength = inputChars.length;
            char[] result = new char[dataLength];

            CharDecoderState.position = 0;
            while (CharDecoderState.position < dataLength) {
                int key1Index = CharDecoderState.position % 4;
                int key2Index1 = (CharDecoderState.position + 2) % 4;
                int key2Index2 = (CharDecoderState.position + 3) % 4;

                int tempVal = (key1[key1Index] * 32718 + key2[key2Index1]);
                CharDecoderState.lastChar = (char) (tempVal % 65535);
                key2[key2Index2] = (char) ((key1[key2Index2] * 32718 + key2[key2Index1]) / 65535);
                key1[key2Index2] = CharDecoderState.lastChar;

                result[CharDecoderState.position] = (char) ((int) (key1[key2Index2] ^
                        inputChars[CharDecoderState.position] ^ FieldAttr ^ CallAttr ^ ClassAttr));

                CharDecoderState.position++;
            }

            return new String(result);
        }
    }
    private static int MethodAttr = 0;
    private static char ClassAttr = (char) 61284;
    private static int FieldAttr = 0;
    private static long CallAttr = 0L;




    @Override
    public final Variant evaluate(Scope environment, BridgeCall call) {
        Variant result = new Variant(null);
        result.setContinuing();
        int $i1 = MethodAttr + 89;
        Cnt = $i1 % 128;
        if($i1 % 2 == 0) {
            // Reading the length of a null array throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
        return result;
    }
}
