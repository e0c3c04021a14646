/*
 * Callback that receives a session id string through onLoaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface LoadCallback {
    void onLoaded(String sessionId);
}
