package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Moves a click callback off the main thread.
public class ClickListenerWrapper implements ClickEvent.ClickCallback {
    final ClickEvent.ClickCallback callback;

    public ClickListenerWrapper(final ClickEvent.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final ClickEvent clickEvent, final View view) {
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                callback.onClick(clickEvent, view);
            }
        });
    }
}
