/*
 * Applies a connector status to the task stored under a key in a TaskRegistry. LOADING marks the
 * task running; any other status finishes it with the lowercased status name and a success flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class StatusTask extends SafeTask {
    private final TaskRegistry registry;
    private final String key;
    private final ConnectorEvent.Status status;

    public StatusTask(TaskRegistry registry, String key, ConnectorEvent.Status status) {
        this.registry = registry;
        this.key = key;
        this.status = status;
    }

    @Override
    public void execute() {
        // A null task map or an unknown key makes the run a no-op.
        Task task = registry.tasks != null ? registry.tasks.get(key) : null;
        if (task == null) {
            return;
        }
        if (status == ConnectorEvent.Status.LOADING) {
            task.setRunning();
        } else {
            // REJECTED finishes as "rejected" with false; every other non-loading status passes
            // true.
            task.finish(status.name().toLowerCase(), status != ConnectorEvent.Status.REJECTED);
        }
    }
}
