/*
 * Callback that receives a named message together with its argument list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CallContext {
    void onMessage(String message, List<Object> args);
}
