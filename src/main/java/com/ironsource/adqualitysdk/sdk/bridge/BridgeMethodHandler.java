package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Script-visible object: a call of method `method` is dispatched by name. The implementers use
// four names for the one dispatch method; each default hands on to the next one.
public interface BridgeMethodHandler {

    default Object invoke(String method, List<Object> args, CallContext context) {
        return execute(method, args, context);
    }

    default Object execute(String method, List<Object> args, CallContext context) {
        return handle(method, args, context);
    }

    default Object handle(String method, List<Object> args, CallContext context) {
        // A context that is already an ExecutionContext is passed on as is, null stays null, and
        // any other is wrapped so messages reach its onMessage.
        ExecutionContext execution = context == null || context instanceof ExecutionContext
                ? (ExecutionContext) context : context::onMessage;
        // execution is typed ExecutionContext, so this picks the overload below, not the first
        // invoke; typed as CallContext it would loop back through the chain without end. Without
        // an override the chain ends there and returns null.
        return invoke(method, args, execution);
    }

    default Object invoke(String method, List<Object> args, ExecutionContext context) {
        return null;
    }
}
