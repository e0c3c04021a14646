/*
 * Singleton with two stores: a name table where a put replaces any earlier value, and a handler
 * list that keeps duplicates in order. unregister removes only the first matching handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Name-to-object table plus a list of registered handlers.
public class Registry {
    private static final Registry INSTANCE = new Registry();
    private final Map<String, Object> table = new HashMap<>();
    private final List<Object> handlers = new ArrayList<>();

    public static Registry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object handler) {
        handlers.add(handler);
    }

    public synchronized void unregister(Object handler) {
        handlers.remove(handler);
    }

    public synchronized void register(String name, Object value) {
        table.put(name, value);
    }

    /**
     * Returns the map itself, not a copy, so changes made through it reach the table.
     */
    public Map<String, Object> getTable() {
        return table;
    }
}
