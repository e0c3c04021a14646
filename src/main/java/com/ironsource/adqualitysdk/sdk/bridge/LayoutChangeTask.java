package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Runs a layout listener's script function with the layout-change arguments.
public class LayoutChangeTask extends SafeTask {
    private final LayoutChangeListener listener;
    private final List args;

    public LayoutChangeTask(LayoutChangeListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void execute() {
        // Runs in the listener's own scope and call; only the arguments come from this task.
        listener.function.evaluate(listener.env, listener.call, args);
    }
}
