package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Reads a named static field of a class (an SDK's build configuration) as a String.
public class ConfigReader {
    public String readField(Class type, String fieldName) throws ReflectiveOperationException {
        // Finds only fields declared by this exact class, not inherited ones. A missing name
        // throws NoSuchFieldException.
        Field field = type.getDeclaredField(fieldName);
        field.setAccessible(true);
        // get(null) works only for a static field. A null field value becomes the text "null".
        return String.valueOf(field.get(null));
    }
}
