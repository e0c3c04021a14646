package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// Touch listener installed on a view: calls the listener it replaced, then its callback;
// the touch counts as handled when either of them handled it.
public class ChainedTouchListener implements View.OnTouchListener {

    public interface TouchCallback {
        boolean onTouch(ChainedTouchListener listener, View view, MotionEvent motionEvent);
    }

    private final View.OnTouchListener previous;
    private final TouchCallback callback;

    public ChainedTouchListener(View.OnTouchListener previous, TouchCallback callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // The replaced listener runs first; the callback then always runs, since handled sits on
        // the right of ||, and the touch is consumed if either returned true.
        boolean handled = previous != null && previous.onTouch(v, e);
        return callback.onTouch(this, v, e) || handled;
    }
}
