package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class WebViewDeferredTask extends SafeTask {
    private JSONObject identifier;
    private Object identity;
    private BaseCallback target;
    private Object token;

    WebViewDeferredTask(BaseCallback callback, JSONObject data, Object view, Object container) {
        super();
        this.target = callback;
        this.identifier = data;
        this.identity = view;
        this.token = container;
    }

    @Override
    public final void execute() {
        this.target.onAdShown(this.identifier, this.identity, this.token);
    }
}
