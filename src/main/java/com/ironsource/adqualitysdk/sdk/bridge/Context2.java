package com.ironsource.adqualitysdk.sdk.bridge;

// The parse context as the concrete nodes receive it.
public class Context2 extends Context {

    public Context2(int depth) {
        super(depth);
    }
}
