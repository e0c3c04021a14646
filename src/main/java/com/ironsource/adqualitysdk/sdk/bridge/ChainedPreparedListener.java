/*
 * Wraps a player's prepared listener so that an added callback runs after the one already
 * installed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Prepared listener installed on a player: calls the listener it replaced, then its callback.
public class ChainedPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * The callback is given the wrapper that fired, not only the player.
     */
    public interface PreparedCallback {
        void onPrepared(ChainedPreparedListener listener, MediaPlayer player);
    }

    private final MediaPlayer.OnPreparedListener previous;
    private final PreparedCallback callback;

    public ChainedPreparedListener(MediaPlayer.OnPreparedListener previous, PreparedCallback callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A null previous listener means none was installed, and it is skipped.
        if (previous != null) {
            previous.onPrepared(mp);
        }
        // Runs only after the previous listener returns; an exception from it stops this call.
        callback.onPrepared(this, mp);
    }
}
