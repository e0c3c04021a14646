/*
 * When run, finds the task registered under taskName and attaches the stored ResultCallback to it.
 * If the map is null or the name is unknown, nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskRunner extends SafeTask {

    private TaskRegistry registry;

    private String taskName;

    private ResultCallback callback;

    private boolean flag;

    TaskRunner(TaskRegistry registry, String taskName, ResultCallback callback, boolean flag) {
        this.registry = registry;
        this.taskName = taskName;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        Task task = this.registry.tasks != null ? this.registry.tasks.get(this.taskName) : null;
        if (task != null) {
            task.addResultCallback(this.callback);
        }
    }
}
