package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

public class Environment2 extends Environment {
    private static final Environment2 DEFAULT = new Environment2(null);

    public Environment2(Environment2 parent) {
        super(null, parent);
    }

    public Environment2(Map<String, Object> values, Environment2 parent) {
        super(values, parent);
    }

    public static Environment2 getDefault() {
        return DEFAULT;
    }

    public Environment2 getParent() {
        return (Environment2) parent;
    }
}
