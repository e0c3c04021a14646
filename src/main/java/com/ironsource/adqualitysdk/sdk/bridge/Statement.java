package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the statement nodes. Each node overrides one of the three run methods; execute reaches it
// through the chain execute -> evaluate(.., BridgeContext) -> resolve -> evaluate(.., BridgeCall),
// and evaluate(.., BridgeCall) reaches the others through execute. The flags travel with the value.
public abstract class Statement {

    public Statement() {
    }

    /**
     * A subclass must override at least one of the three run methods. Otherwise the defaults call
     * each other without end.
     */
    public Variant evaluate(Scope env, BridgeCall call) {
        return execute(env, call);
    }

    public EvalResult evaluate(Scope env, BridgeContext ctx) {
        Variant result = resolve(env, ctx);
        return result != null ? new EvalResult(result.getValue()).setReturning(result.isReturning())
                .setFlags(result.isBreaking(), result.isContinuing()) : null;
    }

    public Variant execute(Scope env, BridgeCall call) {
        // The call is reused when it already is a BridgeContext, so contexts are not wrapped
        // twice.
        EvalResult result = evaluate(env, call instanceof BridgeContext ? (BridgeContext) call : new BridgeContext(call));
        if (result == null) {
            return null;
        }
        Variant variant = new Variant(result.getValue()).setReturning(result.isReturning());
        // Break and continue are copied one by one because Variant sets them separately. A null
        // result stays null.
        if (result.isBreaking()) {
            variant.setBreaking();
        }
        return result.isContinuing() ? variant.setContinuing() : variant;
    }

    public Variant resolve(Scope env, BridgeCall call) {
        return evaluate(env, call);
    }
}
