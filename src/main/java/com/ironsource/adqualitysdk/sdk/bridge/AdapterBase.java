package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

// Base of the per-network bindings. The subclasses use three names for each hook; each overrides one.
public abstract class AdapterBase implements BridgeMethodHandler {
    public static abstract class MethodHandler {
        public MethodHandler() {
        }

        public Object invoke(List<Object> args, CallContext context) {
            return handle(args, context);
        }

        public Object handle(List<Object> args, CallContext context) {
            return null;
        }
    }

    public static abstract class CallHandler extends MethodHandler {
        public CallHandler() {
        }
    }

    private final String name;

    public AdapterBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getAppPackage() {
        android.content.Context context = SdkRegistry.getContext(SdkRegistry.getInstance());
        // Null when the registry holds no context.
        return context != null ? context.getPackageName() : null;
    }

    public String getAdvertisingId() {
        return null;
    }

    /**
     * All three lookups return null here, so an adapter that overrides none of them resolves no
     * class.
     */
    Class resolveClass(String name) {
        return null;
    }

    Class findClass(String name) throws UnsupportedEncodingException {
        return null;
    }

    Class getClassForName(String name) {
        return null;
    }

    Map<String, ? extends MethodHandler> getHandlers() {
        return null;
    }

    Map<String, ? extends MethodHandler> createHandlers() {
        return null;
    }

    Map<String, ? extends MethodHandler> getMethodHandlers() {
        return null;
    }

    public String getSdkVersion() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getVersionName() {
        return null;
    }

    // The network class a script names, through whichever of the three lookups the subclass overrides.
    Class lookupClass(String name) throws UnsupportedEncodingException {
        // The lookups are tried in this order, and the first non-null result wins. An
        // UnsupportedEncodingException from findClass propagates to the caller.
        Class type = resolveClass(name);
        if (type == null) {
            type = findClass(name);
        }
        return type != null ? type : getClassForName(name);
    }

    // The network's version, through whichever of the three getters the subclass overrides.
    public String getNetworkVersion() {
        // The first non-null of the three getters wins, and the result is null if a subclass
        // overrides none of them.
        String version = getSdkVersion();
        if (version == null) {
            version = getVersion();
        }
        return version != null ? version : getVersionName();
    }

    // A script's call of a network method (any of the four dispatch names ends here): the handler of
    // that name in whichever map the subclass builds.
    @Override
    public Object invoke(String method, List<Object> args, ExecutionContext context) {
        // The first non-null of the three maps is used, and it is fetched again on every
        // invocation.
        Map<String, ? extends MethodHandler> handlers = getHandlers();
        if (handlers == null) {
            handlers = createHandlers();
        }
        if (handlers == null) {
            handlers = getMethodHandlers();
        }
        MethodHandler handler = handlers != null ? handlers.get(method) : null;
        // An unknown method name, or no map at all, gives null rather than an error.
        return handler != null ? handler.invoke(args, context) : null;
    }
}
