/*
 * Wraps a player's seek-complete listener so that an added callback runs after the one already
 * installed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Seek-complete listener installed on a player: calls the listener it replaced, then its callback.
public class ChainedSeekListener implements MediaPlayer.OnSeekCompleteListener {

    /**
     * The callback is given the wrapper that fired, not only the player.
     */
    public interface SeekCallback {
        void onSeek(ChainedSeekListener listener, MediaPlayer player);
    }

    private final MediaPlayer.OnSeekCompleteListener previous;
    private final SeekCallback callback;

    public ChainedSeekListener(MediaPlayer.OnSeekCompleteListener previous, SeekCallback callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // A null previous listener means none was installed, and it is skipped.
        if (previous != null) {
            previous.onSeekComplete(mp);
        }
        // Runs only after the previous listener returns; an exception from it stops this call.
        callback.onSeek(this, mp);
    }
}
