package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Error listener installed on a player: calls the listener it replaced, then its callback;
// the error counts as handled when either of them handled it.
public class ChainedErrorListener implements MediaPlayer.OnErrorListener {

    public interface ErrorListener {
        boolean onError(ChainedErrorListener listener, MediaPlayer player, int what, int extra);
    }

    private final MediaPlayer.OnErrorListener previous;
    private final ErrorListener callback;

    public ChainedErrorListener(MediaPlayer.OnErrorListener previous, ErrorListener callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The replaced listener runs first; the callback then always runs, since handled sits on
        // the right of ||, and the result is true if either returned true.
        boolean handled = previous != null && previous.onError(mp, what, extra);
        return callback.onError(this, mp, what, extra) || handled;
    }
}
