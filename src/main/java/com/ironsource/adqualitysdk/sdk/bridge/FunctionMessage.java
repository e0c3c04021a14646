package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Handler built from a script function with its arguments, scope and call.
public class FunctionMessage extends ScriptHandler {
    /**
     * All four fields are final, so the function, arguments, scope and call are fixed at
     * construction.
     */
    final List args;
    final FunctionDef function;
    final Scope env;
    final BridgeCall call;

    public FunctionMessage(List args, FunctionDef function, Scope env, BridgeCall call) {
        this.args = args;
        this.function = function;
        this.env = env;
        this.call = call;
    }
}
