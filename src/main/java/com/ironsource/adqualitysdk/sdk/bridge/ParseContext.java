package com.ironsource.adqualitysdk.sdk.bridge;

// The parse context as the concrete nodes receive it.
public class ParseContext extends Context {

    /**
     * depth holds the parser's token position, or 0 for nodes built by resolveName.
     */
    public ParseContext(int depth) {
        super(depth);
    }
}
