package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

// Info listener installed on a player: calls the listener it replaced, then its callback;
// the info counts as handled when either of them handled it.
public class ErrorEvent implements MediaPlayer.OnInfoListener {

    public interface ErrorListener {
        boolean onError(ErrorEvent event, MediaPlayer player, int what, int extra);
    }

    private final MediaPlayer.OnInfoListener previous;
    private final ErrorListener callback;

    public ErrorEvent(MediaPlayer.OnInfoListener previous, ErrorListener callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        boolean handled = previous != null && previous.onInfo(mp, what, extra);
        return callback.onError(this, mp, what, extra) || handled;
    }
}
