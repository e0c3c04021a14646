package com.ironsource.adqualitysdk.sdk.bridge;

// Deferred unit of work handed to EventBridge.runTask.
public abstract class PendingTask {

    public PendingTask() {
    }

    /**
     * Runs the deferred work; it declares no checked exceptions.
     */
    public abstract void execute();
}
