package com.ironsource.adqualitysdk.sdk.bridge;

// One lexical element of function source: its kind and its text.
public class Token {
    public enum Kind {
        NAME,
        NUMBER,
        STRING,
        SYMBOL
    }

    /**
     * For STRING the text keeps its quotes and escapes; StringCodec.literalValue turns it into the
     * value.
     */
    final Kind kind;
    final String text;

    public Token(Kind kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
