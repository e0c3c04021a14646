/*
 * Handler bound to the given Looper that, for messages with what == 1, calls
 * BroadcastManager.deliverPending on that looper's thread; other messages fall through to
 * Handler's default handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastManagerHandler extends Handler {

    private BroadcastManager manager;

    BroadcastManagerHandler(BroadcastManager manager,
                            Looper looper) {
        super(looper);
        this.manager =
                manager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else
            BroadcastManager.deliverPending
                    (manager);
    }
}
