package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.View;

public final class StringValue extends BaseValue<String> {

    public StringValue(String s, ParseContext context2) {
        super(StringCodec.literalValue(s), context2);
    }


    @Override
    public final String toString() {
        int $i1 = CallAttr + 81;
        Cnt = $i1 % 128;
        return decodeString((char) (5387 + AndroidCharacter.getMirror('0')), "", View.MeasureSpec.getMode(0) - 1725124140, "", "\u0000\u0000\u0000\u0000").intern() + super.toString() + decodeString((char) (5435 - Color.argb(0, 0, 0, 0)), "", -1725124140 - View.resolveSize(0, 0), "", "\u0000\u0000\u0000\u0000").intern();
    }
    private static int Cnt = 1;
    private static char ClassAttr = '\uee4c';
    private static int FieldAttr = 0;
    private static long MethodAttr = 0L;
    private static int CallAttr = 0;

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
                        inputChars[CharDecoderState.position] ^ MethodAttr ^ FieldAttr ^ ClassAttr));

                CharDecoderState.position++;
            }

            return new String(result);
        }
    }
}
