package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskRunner extends SafeTask {

    private TaskRegistry registry;

    private String taskName;

    private ResultCallback callback;

    private boolean flag;

    TaskRunner(TaskRegistry taskRegistry, String str, ResultCallback resultCallback, boolean z) {
        this.registry = taskRegistry;
        this.taskName = str;
        this.callback = resultCallback;
        this.flag = z;
    }

    @Override
    public final void execute() {
        Task task = this.registry.tasks != null ? (Task) this.registry.tasks.get(this.taskName) : null;
        if (task != null) {
            task.addResultCallback(this.callback);
        }
    }
}
