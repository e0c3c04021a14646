/*
 * Holds the callback and the three arguments of one onAdShown call so that execute can replay it
 * later on whichever thread runs this SafeTask. The fields keep the references set once in the
 * constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class WebViewDeferredTask extends SafeTask {
    private JSONObject data;
    private Object view;
    private BaseCallback callback;
    private Object state;

    WebViewDeferredTask(BaseCallback callback, JSONObject data, Object view, Object state) {
        super();
        this.callback = callback;
        this.data = data;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void execute() {
        this.callback.onAdShown(this.data, this.view, this.state);
    }
}
