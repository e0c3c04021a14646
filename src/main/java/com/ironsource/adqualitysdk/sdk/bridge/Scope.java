/*
 * Environment subtype whose parent is always a Scope, because both constructors accept only Scope
 * parents. getDefault returns one shared root with no parent and a null values map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

public class Scope extends Environment {
    private static final Scope DEFAULT = new Scope(null);

    public Scope(Scope parent) {
        super(null, parent);
    }

    public Scope(Map<String, Object> values, Scope parent) {
        super(values, parent);
    }

    public static Scope getDefault() {
        return DEFAULT;
    }

    public Scope getParent() {
        return (Scope) parent;
    }
}
