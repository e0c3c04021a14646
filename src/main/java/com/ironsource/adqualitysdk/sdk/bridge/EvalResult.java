/*
 * Carries a statement's value together with its return, break and continue flags, all of which
 * start false. The setters return this, so a node can build and flag a result in one expression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Result of a statement node: a value plus the control-flow flags.
public class EvalResult {
    private final Object value;
    private boolean returning;
    private boolean breaking;
    private boolean continuing;

    public EvalResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean isReturning() {
        return returning;
    }

    public EvalResult setReturning(boolean returning) {
        this.returning = returning;
        return this;
    }

    public boolean isBreaking() {
        return breaking;
    }

    public boolean isContinuing() {
        return continuing;
    }

    /**
     * Sets both loop flags together. For example, setFlags(true, false) also clears any earlier
     * continue.
     */
    EvalResult setFlags(boolean breaking, boolean continuing) {
        this.breaking = breaking;
        this.continuing = continuing;
        return this;
    }
}
