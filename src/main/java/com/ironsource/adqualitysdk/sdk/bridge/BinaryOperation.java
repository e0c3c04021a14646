package com.ironsource.adqualitysdk.sdk.bridge;

// Two-operand node with a printed label.
public abstract class BinaryOperation extends Expression {
    private final Expression left;
    private final Expression right;

    public BinaryOperation(Expression left, Expression right, Context2 context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public Expression getLeft() {
        return left;
    }

    public Expression getRight() {
        return right;
    }

    @Override
    public Variant resolve(Environment env, BridgeCall call) {
        return resolve((Environment2) env, call);
    }

    public abstract Variant resolve(Environment2 env, BridgeCall call);

    public abstract String getLabel();
}
