package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// State of one connector: its session, script records, ids and per-package endpoints.
public class Repository {
    private final String name;
    private final Scope env;
    private Session session;
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Map<String, String> endpoints = new HashMap<>();
    private final Registry registry = new Registry();
    private String deviceId;
    private String installId;
    private String host;
    private String secret;

    public Repository(String name, Scope env) {
        this.name = name;
        this.env = env;
    }

    public Session getSession() {
        return session;
    }

    public Registry getRegistry() {
        return registry;
    }

    public Map<String, Record> getRecords() {
        return records;
    }

    public String getSessionId() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getEndpointFor(String packageName) {
        return endpoints.get(packageName);
    }

    public String getHost() {
        return host;
    }

    public String getSecret() {
        return secret;
    }
}
