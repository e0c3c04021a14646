package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Keeps the AppContext, its stored JSON document and a typed view of that document.
public abstract class BaseSettings {
    private AppContext context;

    public BaseSettings() {
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    /**
     * Never returns null: without a context or stored settings a new empty document is returned
     * each time, so writes to it are not kept.
     */
    public JSONObject getJson() {
        return context != null && context.settings != null ? context.settings : new JSONObject();
    }

    public SettingsConfig getConfig() {
        return new SettingsConfig(getJson());
    }
}
