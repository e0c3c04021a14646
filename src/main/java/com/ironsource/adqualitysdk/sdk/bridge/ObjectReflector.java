package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

// Finds, among the fields of an object (its class and superclasses), the value of a given type:
// a field holding it, or a collection or map field containing it. The field named as the handler
// prefers wins, else the first found. The result is a ReflectiveValue, or null.
public class ObjectReflector {

    /**
     * An Invocation wrapping a null value counts as null too.
     */
    public static boolean isNull(Object o) {
        return o == null || (o instanceof Invocation && ((Invocation) o).getValue() == null);
    }

    public static Object reflect(Class type, Object object, ReflectedObjectHandler handler) {
        if (type == null || object == null) {
            return null;
        }
        ReflectiveValue found = null;
        // Walks from the runtime class up through its superclasses and stops before Object, so
        // subclass fields are seen first.
        for (Class c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!handler.canRead(field)) {
                    continue;
                }
                ReflectiveValue value = match(type, object, field);
                // A later match replaces an earlier one only when its field is preferred, and that
                // returns at once; otherwise the first match stands.
                if (value != null && (found == null || handler.isPreferred(field))) {
                    found = value;
                    if (handler.isPreferred(field)) {
                        return found;
                    }
                }
            }
        }
        return found;
    }

    private static ReflectiveValue match(Class type, Object object, Field field) {
        Object value;
        try {
            // A field that cannot be made accessible or read is skipped, not reported.
            field.setAccessible(true);
            value = field.get(object);
        } catch (Exception e) {
            return null;
        }
        if (type.isInstance(value)) {
            return new ReflectiveValue(field, object, null);
        }
        // In a collection or map only the first element of the type is taken; a null field value
        // matches nothing.
        if (value instanceof Collection) {
            for (Object item : (Collection) value) {
                if (type.isInstance(item)) {
                    return new ReflectiveValue((Collection) value, item, null);
                }
            }
        } else if (value instanceof Map) {
            for (Object item : ((Map) value).values()) {
                if (type.isInstance(item)) {
                    return new ReflectiveValue((Map) value, item, null);
                }
            }
        }
        return null;
    }
}
