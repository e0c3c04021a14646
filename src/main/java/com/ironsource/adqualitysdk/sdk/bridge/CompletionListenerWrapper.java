package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CompletionListenerWrapper implements CompletionEvent.CompletionCallback {

    final CompletionEvent.CompletionCallback callback;
    CompletionListenerWrapper(final CompletionEvent.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(final CompletionEvent completionEvent, final MediaPlayer player) {
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public final void execute() {
                callback.onCompletion(completionEvent, player);
            }
        });
    }
}
