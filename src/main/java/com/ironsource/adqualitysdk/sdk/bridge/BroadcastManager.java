/*
 * Process-wide singleton bound to the application context. sendBroadcast queues an intent only
 * when some registered filter matches its action, then schedules message 1 on a main-looper
 * handler unless one is already waiting. deliverPending drains the queue and calls each receiver
 * whose filter matches. The receivers list is the lock for both lists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

// In-process broadcast bus: intents are queued and handed to the matching receivers on the main thread.
public class BroadcastManager {
    private static BroadcastManager instance;
    private final android.content.Context appContext;
    private final BroadcastManagerHandler handler;
    /**
     * Each entry is a two-element array: the receiver, then its filter.
     */
    private final List<Object[]> receivers = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();

    private BroadcastManager(android.content.Context context) {
        this.appContext = context;
        this.handler = new BroadcastManagerHandler(this, context.getMainLooper());
    }

    public static synchronized BroadcastManager getInstance(android.content.Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold an activity alive.
            instance = new BroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new Object[]{receiver, filter});
        }
    }

    public boolean sendBroadcast(Intent intent) {
        synchronized (receivers) {
            boolean matched = false;
            for (Object[] entry : receivers) {
                // Matching looks at the action only. With no receivers registered, or none
                // matching, the intent is dropped and false is returned.
                matched |= ((IntentFilter) entry[1]).matchAction(intent.getAction());
            }
            if (!matched) {
                return false;
            }
            pending.add(intent);
            // Sends made before the handler runs share one pending message, so a burst of intents
            // is delivered in a single pass.
            if (!handler.hasMessages(1)) {
                handler.sendMessage(Message.obtain(handler, 1));
            }
            return true;
        }
    }

    static void deliverPending(BroadcastManager manager) {
        manager.deliverPending();
    }

    private void deliverPending() {
        List<Intent> intents;
        List<Object[]> targets;
        synchronized (receivers) {
            // Both lists are snapshotted under the lock and delivery happens outside it, so a
            // receiver that sends or registers during onReceive does not block; its new intents
            // wait for the next pass.
            intents = new ArrayList<>(pending);
            pending.clear();
            targets = new ArrayList<>(receivers);
        }
        for (Intent intent : intents) {
            for (Object[] entry : targets) {
                if (((IntentFilter) entry[1]).matchAction(intent.getAction())) {
                    ((BroadcastReceiver) entry[0]).onReceive(appContext, intent);
                }
            }
        }
    }
}
