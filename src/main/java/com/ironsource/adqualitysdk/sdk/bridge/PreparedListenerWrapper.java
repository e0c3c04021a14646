/*
 * Wraps another PreparedCallback. onPrepared passes the same listener and player to the wrapped
 * callback inside a SafeTask given to ThreadUtils.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Moves a prepared callback off the main thread.
public class PreparedListenerWrapper implements ChainedPreparedListener.PreparedCallback {
    final ChainedPreparedListener.PreparedCallback callback;

    public PreparedListenerWrapper(final ChainedPreparedListener.PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(final ChainedPreparedListener listener, final MediaPlayer player) {
        // The wrapped callback may run after this method returns. The player's state can change
        // before it runs.
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                callback.onPrepared(listener, player);
            }
        });
    }
}
