package com.ironsource.adqualitysdk.sdk.bridge;

// Parse context of an expression: how deep in the source it sits.
public class Context {
    private final int depth;

    public Context(int depth) {
        this.depth = depth;
    }

    public int depth() {
        return depth;
    }
}
