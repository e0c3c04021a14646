package com.ironsource.adqualitysdk.sdk.bridge;

// Ordering node: compares the two operands (numbers by value, strings by text) and applies the
// subclass's test to the comparison's sign. The subclasses name the test isNonNegative or
// isPositive and the label getMarker or getLabel.
public abstract class ComparisonExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public ComparisonExpression(Expression left, Expression right, ParseContext context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    @Override
    public Variant resolve(Environment env, BridgeCall call) {
        Object a = left.evaluate(env, call).getValue();
        Object b = right.evaluate(env, call).getValue();
        int order;
        if (a instanceof Number && b instanceof Number) {
            order = compareNumbers((Number) a, (Number) b);
        } else if (a instanceof String && b instanceof String) {
            order = ((String) a).compareTo((String) b);
        } else {
            // Mixed or non-comparable operands, for example a number against a string or a null,
            // never throw; the result is false.
            return new Variant(false);
        }
        // The base class's test always yields false, so only a subclass that overrides it can make
        // this true.
        return new Variant(isNonNegative(order));
    }

    /**
     * Compares as doubles when either side is a Double. 1.5 against 1L gives 1.
     */
    static int compareNumbers(Number a, Number b) {
        if (a instanceof Double || b instanceof Double) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        // Every other pair, Float included, is compared by longValue, so fractions are dropped:
        // 2.7f against 2 gives 0.
        return Long.compare(a.longValue(), b.longValue());
    }

    public String getMarker() {
        return getLabel();
    }

    public String getLabel() {
        return null;
    }

    /**
     * The base class defers to isPositive; a subclass may override either one.
     */
    boolean isNonNegative(int value) {
        return isPositive(value);
    }

    boolean isPositive(int value) {
        return false;
    }
}
