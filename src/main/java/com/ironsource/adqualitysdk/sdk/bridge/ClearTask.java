/*
 * Empties the registry's task collection as a SafeTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ClearTask extends SafeTask {
    private final TaskRegistry registry;

    public ClearTask(TaskRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void execute() {
        // A registry with no collection yet is left as it is.
        if (registry.tasks != null) {
            registry.tasks.clear();
        }
    }
}
