/*
 * Per-connector state, keyed by the name and environment scope given at construction. It holds a
 * session, an insertion-ordered map of records, per-package minimum SDK versions, a Registry, and
 * id and version strings. Only getters appear. getRecords and getRegistry hand out the live
 * objects, so changes made through them land in this repository.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// State of one connector: its session, script records, ids and per-package minimum SDK versions.
public class Repository {
    private final String name;
    private final Scope env;
    private Session session;
    /**
     * LinkedHashMap, so iterating over the records yields them in the order they were first added.
     */
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Map<String, String> minSdkVersions = new HashMap<>();
    private final Registry registry = new Registry();
    private String deviceId;
    private String installId;
    private String minVersion;
    private String maxVersion;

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

    /**
     * The session id is the name passed to the constructor, not a value read from the Session
     * object.
     */
    public String getSessionId() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    /**
     * Returns null for a package that has no entry in the map.
     */
    public String getMinSdkVersionFor(String packageName) {
        return minSdkVersions.get(packageName);
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }
}
