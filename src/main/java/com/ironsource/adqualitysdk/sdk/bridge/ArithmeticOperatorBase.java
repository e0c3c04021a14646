/*
 * Base for arithmetic expression nodes; a subclass supplies only the operation and its symbol.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Arithmetic node: evaluates both operands to numbers and calculates the result.
public abstract class ArithmeticOperatorBase extends Expression {
    private final Expression left;
    private final Expression right;

    public ArithmeticOperatorBase(Expression left, Expression right, ParseContext context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    /**
     * The left operand is evaluated before the right, so its side effects happen first. Both
     * results are converted with toNumber, then calculate combines them and the result is wrapped
     * in a new Variant.
     */
    @Override
    public Variant resolve(Environment env, BridgeCall call) {
        Number a = left.evaluate(env, call).toNumber();
        Number b = right.evaluate(env, call).toNumber();
        return new Variant(calculate(a, b));
    }

    public abstract Number calculate(Number left, Number right);

    public abstract String getSymbol();
}
