/*
 * Literal expression node holding a fixed value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Literal node: evaluates to its value.
public abstract class BaseValue<T> extends Expression {
    private final T value;

    public BaseValue(T value, ParseContext context) {
        super(context);
        this.value = value;
    }

    /**
     * Ignores the environment and the call, so every evaluation gives the same value, wrapped in a
     * new Variant each time.
     */
    @Override
    public Variant resolve(Environment env, BridgeCall call) {
        return new Variant(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
