package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

// Base of the per-network bindings. The subclasses use three names for each hook; each overrides one.
public abstract class AdapterBase {
    public static abstract class Handler2 {
        public Handler2() {
        }

        public Object invoke(List<Object> args, CallContext context) {
            return handle(args, context);
        }

        public Object handle(List<Object> args, CallContext context) {
            return null;
        }
    }

    public static abstract class CallHandler extends Handler2 {
        public CallHandler() {
        }
    }

    public static abstract class handler extends Handler2 {
        public handler() {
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
        return context != null ? context.getPackageName() : null;
    }

    public String getAdvertisingId() {
        return null;
    }

    Class resolveClass(String name) {
        return null;
    }

    Class findClass(String name) throws UnsupportedEncodingException {
        return null;
    }

    Class getClassForName(String name) {
        return null;
    }

    Map<String, ? extends Handler2> getHandlers() {
        return null;
    }

    Map<String, ? extends Handler2> createHandlers() {
        return null;
    }

    Map<String, ? extends Handler2> getMethodHandlers() {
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
}
