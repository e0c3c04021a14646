package com.ironsource.adqualitysdk.sdk.bridge;

// Two-operand node with a printed label.
public abstract class BinaryOperation extends BinaryExpression {
    public BinaryOperation(Expression left, Expression right, ParseContext context) {
        super(left, right, context);
    }

    /**
     * Only the label is added; equality and evaluation stay those of BinaryExpression.
     */
    public abstract String getLabel();
}
