package com.ironsource.adqualitysdk.sdk.bridge;

// The crash-proof task of BaseTask under the name the post methods take; runSafely is the second name of its body.
public abstract class SafeTask extends BaseTask {

    @Override
    public void execute() throws Exception {
        // Subclasses override either execute or runSafely; the default body does nothing.
        runSafely();
    }

    public void runSafely() throws Exception {
    }
}
