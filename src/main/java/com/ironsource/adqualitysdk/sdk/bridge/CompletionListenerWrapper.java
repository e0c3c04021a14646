/*
 * Wraps a completion callback so each completion is posted in a SafeTask through
 * ThreadUtils.runOrPostToBackground instead of running on the caller's thread.
 * ListenerBridge.setCompletionListener installs this wrapper when no true flag is given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CompletionListenerWrapper implements ChainedCompletionListener.CompletionCallback {

    final ChainedCompletionListener.CompletionCallback callback;
    CompletionListenerWrapper(final ChainedCompletionListener.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(final ChainedCompletionListener listener, final MediaPlayer player) {
        // The listener and player are captured as final parameters, so the task later sees the
        // same objects that this completion reported.
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public final void execute() {
                callback.onCompletion(listener, player);
            }
        });
    }
}
