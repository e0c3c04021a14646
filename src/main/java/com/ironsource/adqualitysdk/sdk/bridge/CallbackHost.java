/*
 * Holds the Callback type: one action that takes no arguments and returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class CallbackHost {
    public interface Callback {
        void onAction();
    }
}
