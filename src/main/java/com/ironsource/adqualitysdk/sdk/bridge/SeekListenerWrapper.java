/*
 * Decorates a seek callback so that each onSeek is forwarded through
 * ThreadUtils.runOrPostToBackground. The listener and player are captured for the deferred call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Moves a seek callback off the main thread.
public class SeekListenerWrapper implements ChainedSeekListener.SeekCallback {
    final ChainedSeekListener.SeekCallback callback;

    public SeekListenerWrapper(final ChainedSeekListener.SeekCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSeek(final ChainedSeekListener listener, final MediaPlayer player) {
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                callback.onSeek(listener, player);
            }
        });
    }
}
