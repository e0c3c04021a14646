/*
 * Deferred SafeTask that evaluates a stored FunctionDef with its captured environment and call,
 * passing an empty argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

// Runs a script function later, in the scope it was subscribed from.
public class SubscribeTask extends SafeTask {
    private final FunctionDef function;
    private final Environment env;
    private final BridgeCall call;

    public SubscribeTask(FunctionDef function, Environment env, BridgeCall call) {
        this.function = function;
        this.env = env;
        this.call = call;
    }

    @Override
    public void execute() {
        // An environment that is not a Scope, including null, falls back to the shared default
        // Scope.
        Scope scope = env instanceof Scope ? (Scope) env : Scope.getDefault();
        function.evaluate(scope, call, new ArrayList<>());
    }
}
