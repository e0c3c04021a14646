/*
 * Lists the Parameter descriptions of a predictor's inputs and outputs.
 */
package ai.fxn.fxn.types;

/**
 * Signature.
 */
public final class Signature {
    public Parameter[] inputs;
    public Parameter[] outputs;
}
