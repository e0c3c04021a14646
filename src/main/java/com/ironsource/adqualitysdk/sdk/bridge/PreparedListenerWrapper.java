package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Moves a prepared callback off the main thread.
public class PreparedListenerWrapper implements PlayerEvent.PreparedCallback {
    final PlayerEvent.PreparedCallback callback;

    public PreparedListenerWrapper(final PlayerEvent.PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(final PlayerEvent playerEvent, final MediaPlayer player) {
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                callback.onPrepared(playerEvent, player);
            }
        });
    }
}
