package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Moves a seek callback off the main thread.
public class SeekListenerWrapper implements SeekEvent.SeekCallback {
    final SeekEvent.SeekCallback callback;

    public SeekListenerWrapper(final SeekEvent.SeekCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSeek(final SeekEvent seekEvent, final MediaPlayer player) {
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                callback.onSeek(seekEvent, player);
            }
        });
    }
}
