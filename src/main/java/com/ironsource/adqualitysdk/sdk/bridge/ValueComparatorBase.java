/*
 * Base of equality-style nodes. It evaluates both operands, chooses a test by their runtime types,
 * and wraps the resulting boolean in a Variant. Subclasses supply the three abstract hooks that
 * decide the outcome for each case.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Equality node: numbers compare by value, strings by text, other values by reference.
public abstract class ValueComparatorBase extends Expression {
    private final Expression left;
    private final Expression right;

    public ValueComparatorBase(Expression left, Expression right, ParseContext context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    @Override
    public Variant resolve(Environment env, BridgeCall call) {
        // The left operand is evaluated before the right, so their side effects run in that order.
        Object a = left.evaluate(env, call).getValue();
        Object b = right.evaluate(env, call).getValue();
        if (a instanceof Number && b instanceof Number) {
            // Numbers of different boxed types still compare through compareNumbers, and the
            // subclass reads its int through isZeroValue.
            return new Variant(isZeroValue(ComparisonExpression.compareNumbers((Number) a, (Number) b)));
        }
        if (a instanceof String && b instanceof String) {
            return new Variant(isEqualString((String) a, (String) b));
        }
        // A Number paired with a String, or a null on either side, falls through to the reference
        // test.
        return new Variant(isSameReference(a, b));
    }

    public abstract String getLabel();

    abstract boolean isEqualString(String a, String b);

    abstract boolean isSameReference(Object a, Object b);

    abstract boolean isZeroValue(int n);
}
