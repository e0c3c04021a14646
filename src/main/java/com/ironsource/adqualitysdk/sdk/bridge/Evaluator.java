package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Compiler from tokens to a function body. The node classes it builds come with the interpreter.
public class Evaluator {
    public interface Invocable {
        Object apply(List list);
    }

    private final String tag;
    private final String name;

    public Evaluator(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public BaseWrapper compile(List<Token> tokens) {
        return null;
    }

    public static Expression resolveCall(Evaluator evaluator, List<Token> tokens) {
        return null;
    }

    public static void logWarning(Evaluator evaluator, String message) {
        AdQualityLogger.warn(evaluator.tag, evaluator.name + ": " + message);
    }
}
