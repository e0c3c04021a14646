package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Runs a script function with its arguments when the task is posted.
public class ListenerTask extends SafeTask {
    private final List<Object> args;
    private final FunctionDef function;
    private final Environment env;
    private final BridgeCall call;

    public ListenerTask(List<Object> args, FunctionDef function, Environment env, BridgeCall call) {
        this.args = args;
        this.function = function;
        this.env = env;
        this.call = call;
    }

    @Override
    public void execute() {
        // env is cast to Scope, so an Environment that is not a Scope throws ClassCastException
        // when the task runs.
        function.evaluate((Scope) env, call, args);
    }
}
