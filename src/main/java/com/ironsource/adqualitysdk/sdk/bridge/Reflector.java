package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Reads a named static String field of a class, accessible or not.
public class Reflector {
    public String getStaticString(Class type, String fieldName) throws ReflectiveOperationException {
        // Only fields declared on the class itself; a missing one throws NoSuchFieldException, an
        // instance field NullPointerException, a non-String value ClassCastException.
        Field field = type.getDeclaredField(fieldName);
        field.setAccessible(true);
        return (String) field.get(null);
    }
}
