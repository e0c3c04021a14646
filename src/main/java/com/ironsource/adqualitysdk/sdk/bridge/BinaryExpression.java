/*
 * Base for two-operand expression nodes, with equality decided by their operands.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

// Two-operand node.
public abstract class BinaryExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public BinaryExpression(Expression left, Expression right, ParseContext context) {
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

    /**
     * Narrows the environment to Scope before delegating. Any other Environment makes the cast
     * throw ClassCastException, so callers must pass a Scope.
     */
    @Override
    public Variant resolve(Environment env, BridgeCall call) {
        return resolve((Scope) env, call);
    }

    public abstract Variant resolve(Scope env, BridgeCall call);

    /**
     * Equal only when both nodes are the same concrete class and both operands are equal.
     * Objects.equals lets null operands match null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BinaryExpression other = (BinaryExpression) o;
        return Objects.equals(left, other.left) && Objects.equals(right, other.right);
    }

    /**
     * Uses the same two operands as equals, so equal nodes hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(left, right);
    }
}
