package com.ironsource.adqualitysdk.sdk.bridge;

// Result of a statement node: a value plus the control-flow flags.
public class EvalResult {
    private final Object value;
    private boolean enabled;
    private boolean active;
    private boolean marked;

    public EvalResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EvalResult setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isMarked() {
        return marked;
    }

    EvalResult setFlags(boolean active, boolean marked) {
        this.active = active;
        this.marked = marked;
        return this;
    }
}
