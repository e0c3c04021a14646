/*
 * Immutable triple of script, key and token strings, set by the constructor and read back through
 * getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Session {
    private final String script;
    private final String key;
    private final String token;

    public Session(String script, String key, String token) {
        this.script = script;
        this.key = key;
        this.token = token;
    }

    public String getScript() {
        return script;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
