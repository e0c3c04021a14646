/*
 * Singleton bundling fixed delay values, a connector rule map, main-thread scheduling, enabled and
 * test-mode flags, the SDK config, and device queries. The network and battery queries read the
 * context that SdkRegistry stores in start, so before start they report offline and -1.
 * isNetworkAvailable and getConnectionInfo both derive from isOnline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Global services: delays, connector rules, scheduling of time tasks, flags and device facts.
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    /**
     * Fixed values with no setter, so getDelay always returns 10000 and getTimeout always returns
     * 0.
     */
    private final long delay = 10000L;
    private final long timeout = 0L;
    /**
     * The class never adds entries itself; isAllowed reads whatever the live map returned by
     * getConnectorMap holds.
     */
    private final Map<String, Connector> connectorMap = new HashMap<>();
    private boolean enabled = true;
    private boolean testMode;
    private SdkConfig config;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    public long getDelay() {
        return delay;
    }

    public long getTimeout() {
        return timeout;
    }

    public Map<String, Connector> getConnectorMap() {
        return connectorMap;
    }

    // Runs the task on the main thread; a failure is reported by the task wrapper.
    public void schedule(final TimeTask task) {
        // Wraps the time task in a SafeTask so the main-thread runner receives that task type.
        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public void execute() throws Exception {
                task.execute();
            }
        });
    }

    // A key is refused only when its connector rule names the app key.
    public boolean isAllowed(String key, String appKey) {
        Connector connector = connectorMap.get(key);
        return connector == null || !connector.accepts(appKey);
    }

    // Online while the platform reports a connected active network.
    public boolean isOnline() {
        // Yields null until SdkRegistry.start stores a context, in which case the chain of null
        // checks reports offline.
        android.content.Context context = SdkRegistry.getContext(SdkRegistry.getInstance());
        ConnectivityManager connectivity = context != null ? (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) : null;
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SdkConfig getConfig() {
        return config;
    }

    /**
     * Package-private and set by SdkRegistry.start, so getConfig returns null before start.
     */
    void setConfig(SdkConfig config) {
        this.config = config;
    }

    public JSONObject getConnectionInfo() {
        JSONObject json = new JSONObject();
        // The key is a non-null literal, so the empty catch exists only to satisfy the checked
        // JSONException.
        try {
            json.put("online", isOnline());
        } catch (JSONException e) {
        }
        return json;
    }

    public boolean isNetworkAvailable() {
        return isOnline();
    }

    public TimeSnapshot timeSnapshot() {
        // Captures wall-clock time, elapsed realtime (which counts deep sleep) and uptime (which
        // does not) together in one snapshot.
        return new TimeSnapshot(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
    }

    public boolean isTestMode() {
        return testMode;
    }

    public double getBatteryLevel() {
        android.content.Context context = SdkRegistry.getContext(SdkRegistry.getInstance());
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing.
        Intent battery = context != null ? context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)) : null;
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Gives a percentage: level 45 on scale 50 yields 90.0. A missing extra or a non-positive
        // scale yields -1, the same as having no context.
        return level < 0 || scale <= 0 ? -1 : level * 100.0d / scale;
    }
}
