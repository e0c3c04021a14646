package com.ironsource.adqualitysdk.sdk.bridge;

// A BridgeCall as the statement nodes receive it.
public class BridgeContext extends BridgeCall {
    /**
     * Shares the given call's maps and params rather than copying them.
     */
    public BridgeContext(BridgeCall call) {
        super(call);
    }
}
