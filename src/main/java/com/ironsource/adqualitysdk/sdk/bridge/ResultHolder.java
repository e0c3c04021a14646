package com.ironsource.adqualitysdk.sdk.bridge;

// Value a script hands back wrapped; ListenerBridge.getResult unwraps it.
public class ResultHolder {
    private final Object value;

    /**
     * value may be null; the holder only wraps it.
     */
    public ResultHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
