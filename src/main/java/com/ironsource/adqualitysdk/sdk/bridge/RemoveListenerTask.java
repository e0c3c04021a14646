/*
 * When run, finds the task registered under taskName and removes the stored error callback from
 * it. A null map or an unknown name leaves everything unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends SafeTask {

    private TaskRegistry registry;

    private String taskName;

    private Task.ErrorCallback callback;

    RemoveListenerTask(TaskRegistry registry, String taskName, Task.ErrorCallback callback) {
        this.registry = registry;
        this.taskName = taskName;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Task task = this.registry.tasks != null ? this.registry.tasks.get(this.taskName) : null;
        if (task != null) {
            task.removeErrorCallback(this.callback);
        }
    }
}
