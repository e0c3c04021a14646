/*
 * Relays every incoming message to the EventBridge three times under the same name and list. The
 * first dispatch is synchronous and immediate. The other two run from PendingTasks passed to
 * EventBridge.runTask with flags false and true, and their dispatches pass false and true
 * respectively as the fourth dispatchEvent argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MessageListener implements CallContext {
    final EventBridge bridge;

    MessageListener(EventBridge eventBridge) {
        this.bridge = eventBridge;
    }

    @Override
    public final void onMessage(final String message, final List<Object> list) {
        EventBridge.dispatchEvent(this.bridge, message, true, false, list);
        EventBridge.runTask(this.bridge, new PendingTask() {
            @Override
            public final void execute() {
                EventBridge.dispatchEvent(MessageListener.this.bridge, message, false, false, list);
            }
        }, false);
        EventBridge.runTask(this.bridge, new PendingTask() {
            @Override
            public final void execute() {
                EventBridge.dispatchEvent(MessageListener.this.bridge, message, false, true, list);
            }
        }, true);
    }
}
