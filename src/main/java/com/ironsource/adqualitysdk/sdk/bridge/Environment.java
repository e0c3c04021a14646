package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// Script variable scope: a name is looked up here, then in the enclosing scopes; an unknown name
// throws, so that NameExpression looks for a script function of that name.
public class Environment {
    final Map<String, Object> values;
    final Environment parent;

    Environment(Map<String, Object> values, Environment parent) {
        // A null map gives an empty scope, so lookups never hit a null map.
        this.values = values != null ? values : new HashMap<String, Object>();
        this.parent = parent;
    }

    public Object lookup(String name) {
        for (Environment scope = this; scope != null; scope = scope.parent) {
            // containsKey, not get, so a name bound to null returns null here and does not fall
            // through to the outer scopes. Inner bindings shadow outer ones.
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
