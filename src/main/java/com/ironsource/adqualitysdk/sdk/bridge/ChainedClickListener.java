package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// Click listener installed on a view: calls the listener it replaced, then its callback.
public class ChainedClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(ChainedClickListener listener, View view);
    }

    private final View.OnClickListener previous;
    private final ClickCallback callback;

    public ChainedClickListener(View.OnClickListener previous, ClickCallback callback) {
        this.previous = previous;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The replaced listener runs first, so its effects come before the callback; null means
        // there was none.
        if (previous != null) {
            previous.onClick(v);
        }
        // A null callback throws NullPointerException on every click.
        callback.onClick(this, v);
    }
}
