/*
 * When run, reports to the controller's listener. It calls onError when the environment's network
 * is not connected, and onSuccess when it is connected and the controller is not cancelled. A
 * cancelled controller with a live network gets no call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends SafeTask {

    private SdkCore.ConnectionController controller;

    RetryTask(SdkCore.ConnectionController connectionController) {
        this.controller = connectionController;
    }

    @Override
    public final void execute() {
        if (!this.controller.getEnvironment().getNetwork().isConnected()) {
            this.controller.listener.onError();
        } else if (!this.controller.isCancelled()) {
            this.controller.listener.onSuccess();
        }
    }
}
