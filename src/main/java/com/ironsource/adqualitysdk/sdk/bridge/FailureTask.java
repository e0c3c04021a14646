/*
 * When run, finishes the registry's task under key with the failure's lower-cased enum name and
 * false. If the task map is null or has no entry for key, nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class FailureTask extends SafeTask {
    private final TaskRegistry registry;
    private final String key;
    private final ConnectorEvent.Failure failure;

    public FailureTask(TaskRegistry registry, String key, ConnectorEvent.Failure failure) {
        this.registry = registry;
        this.key = key;
        this.failure = failure;
    }

    @Override
    public void execute() {
        Task task = registry.tasks != null ? registry.tasks.get(key) : null;
        if (task != null) {
            task.finish(failure.name().toLowerCase(), false);
        }
    }
}
