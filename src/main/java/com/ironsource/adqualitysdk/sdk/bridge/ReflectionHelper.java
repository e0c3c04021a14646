package com.ironsource.adqualitysdk.sdk.bridge;

// Hands out the readers the adapters use to read an SDK's static fields by name.
public class ReflectionHelper {
    /**
     * One instance per process; each reader is created once with it and shared by all callers.
     */
    private static final ReflectionHelper instance = new ReflectionHelper();
    private final Reflector reflector = new Reflector();
    private final ConfigReader config = new ConfigReader();

    public static ReflectionHelper getInstance() {
        return instance;
    }

    public Reflector getReflector() {
        return reflector;
    }

    public ConfigReader getConfig() {
        return config;
    }
}
