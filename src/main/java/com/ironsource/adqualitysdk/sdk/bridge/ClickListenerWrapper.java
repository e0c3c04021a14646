/*
 * Decorates a ClickCallback so that the wrapped callback runs through
 * ThreadUtils.runOrPostToBackground instead of inside the view's click dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Moves a click callback off the main thread.
public class ClickListenerWrapper implements ChainedClickListener.ClickCallback {
    final ChainedClickListener.ClickCallback callback;

    public ClickListenerWrapper(final ChainedClickListener.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final ChainedClickListener listener, final View view) {
        // The listener and view are captured as finals, so a deferred run still sees the objects
        // from this click.
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                callback.onClick(listener, view);
            }
        });
    }
}
