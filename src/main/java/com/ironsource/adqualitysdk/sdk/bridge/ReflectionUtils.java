package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

// Reflection helpers: find a method for a list of arguments, load a class by name.
public class ReflectionUtils {

    // A public method of the object's class (or of the class itself when a Class is given) with the
    // name, whose parameters take the arguments; null when there is none.
    public static Method getMethod(Object targetOrClass, String name, List<Object> args) {
        // Given a Class, that class's own public methods are searched, so static methods can be
        // found; a null target throws NullPointerException.
        Class<?> type = targetOrClass instanceof Class ? (Class<?>) targetOrClass : targetOrClass.getClass();
        // Inherited public methods count too; the first fitting overload in getMethods order wins,
        // and that order is unspecified.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    // The class of that name, or null when it is not there.
    public static Class forName(String name, boolean initialize) {
        try {
            // Uses this class's loader; initialize decides whether static initializers run now.
            return Class.forName(name, initialize, ReflectionUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // A null argument fits any non-primitive parameter but no primitive one; primitives
            // compare via their wrapper, so an Integer fits int but not long.
            if (arg == null ? types[i].isPrimitive() : !box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // char is the only primitive left, since a parameter type is never void.
        return Character.class;
    }
}
