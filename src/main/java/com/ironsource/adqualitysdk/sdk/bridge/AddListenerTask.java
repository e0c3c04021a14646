/*
 * When run, finds the task registered under taskName in the registry and attaches the stored
 * success callback to it. If the map is null or holds no task under that name, nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AddListenerTask extends SafeTask {

    private TaskRegistry registry;

    private String taskName;

    private Task.SuccessCallback callback;

    AddListenerTask(TaskRegistry registry, String taskName, Task.SuccessCallback callback) {
        this.registry = registry;
        this.taskName = taskName;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Task task = this.registry.tasks != null ? this.registry.tasks.get(this.taskName) : null;
        if (task != null) {
            task.addSuccessCallback(this.callback);
        }
    }
}
