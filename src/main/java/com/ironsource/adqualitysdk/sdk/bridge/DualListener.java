package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

// View attach-state listener built from two script functions: the first runs when the view is
// attached to its window, the second when it is detached. Each gets (listener, view, args...),
// directly or on the background thread.
public class DualListener implements View.OnAttachStateChangeListener {
    private final ListenerBridge owner;
    private final FunctionDef first;
    private final FunctionDef second;
    private final List<Object> args;
    private final boolean direct;
    private final Scope env;
    private final BridgeCall call;

    public DualListener(ListenerBridge owner, FunctionDef first, FunctionDef second, List<Object> args,
                        boolean direct, Scope env, BridgeCall call) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.args = args;
        this.direct = direct;
        this.env = env;
        this.call = call;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        run(first, view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        run(second, view);
    }

    private void run(final FunctionDef function, View view) {
        // A null function means that event is ignored, so one-sided listeners are allowed.
        if (function == null) {
            return;
        }
        // The listener and view come first, then the caller's args. The list is built on the
        // calling thread, before any posting.
        final List list = ListenerBridge.appendArgs(args, new Object[]{this, view});
        if (direct) {
            // Direct mode runs on the thread that delivers the attach or detach event, which
            // blocks it until the script returns.
            function.evaluate(env, call, list);
            return;
        }
        ThreadUtils.runOrPostToBackground(new SafeTask() {
            @Override
            public void execute() {
                function.evaluate(env, call, list);
            }
        });
    }
}
