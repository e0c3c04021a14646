package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Base of the native command modules scripts call: typed access to the script's arguments.
public abstract class AbstractCommand {

    public AbstractCommand() {
    }

    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        // Unlike getArg, this does no number conversion, so a Long at the index fails a check for
        // Integer.
        return args != null && index < args.size() && type.isInstance(args.get(index));
    }

    // The argument at index as the given type; script numbers are converted between Integer,
    // Long and Double. Null when absent or of another type.
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        // The index must not be negative, because only the upper bound is checked here.
        if (args == null || index >= args.size()) {
            return null;
        }
        Object value = args.get(index);
        if (value instanceof Number && !type.isInstance(value)) {
            Number number = (Number) value;
            if (type == Integer.class) {
                // Narrowing truncates: Double 3.7 becomes Integer 3, and a Long above
                // Integer.MAX_VALUE wraps around.
                value = number.intValue();
            } else if (type == Long.class) {
                value = number.longValue();
            } else if (type == Double.class) {
                value = number.doubleValue();
            }
        }
        // Only Integer, Long and Double targets are converted, so a Number requested as Float or
        // Short gives null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T getInstance(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static <T> T readArg(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    // The list argument at index; an empty list when there is none.
    public static List<Object> getList(List<Object> args, int index) {
        List value = getArg(args, index, List.class);
        return value != null ? value : new ArrayList<>();
    }
}
