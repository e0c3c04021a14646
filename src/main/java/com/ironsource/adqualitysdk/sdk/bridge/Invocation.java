package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Reflective target a hook filter tests: a field (or container) and its value.
public interface Invocation<T> {

    Field getField();

    T getValue();

    default Object getReceiver() {
        return getValue();
    }

    default Invocation getCallee() {
        return this;
    }

    /**
     * A field's declared type takes precedence over the value's runtime class. With no field and a
     * null value, the result is null.
     */
    default Class<?> getType() {
        if (getField() != null) {
            return getField().getType();
        }
        T value = getValue();
        return value != null ? value.getClass() : null;
    }
}
