/*
 * Wraps a player's completion listener so that an added callback runs after the one already
 * installed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Completion listener installed on a player: calls the listener it replaced, then its callback.
public class ChainedCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * The callback is given the wrapper that fired, not only the player.
     */
    public interface CompletionCallback {
        void onCompletion(ChainedCompletionListener listener, MediaPlayer player);
    }

    private final MediaPlayer.OnCompletionListener previous;
    private final CompletionCallback callback;

    public ChainedCompletionListener(MediaPlayer.OnCompletionListener previous, CompletionCallback callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A null previous listener means none was installed, and it is skipped.
        if (previous != null) {
            previous.onCompletion(mp);
        }
        // Runs only after the previous listener returns; if that listener throws, this callback is
        // not reached.
        callback.onCompletion(this, mp);
    }
}
