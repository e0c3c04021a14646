package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends SafeTask {

    private TaskRegistry registry;

    private String taskName;

    private Task.ErrorCallback callback;

    RemoveListenerTask(TaskRegistry taskRegistry, String str, Task.ErrorCallback errorCallback) {
        this.registry = taskRegistry;
        this.taskName = str;
        this.callback = errorCallback;
    }

    @Override
    public final void execute() {
        Task task = this.registry.tasks != null ? (Task) this.registry.tasks.get(this.taskName) : null;
        if (task != null) {
            task.removeErrorCallback(this.callback);
        }
    }
}
