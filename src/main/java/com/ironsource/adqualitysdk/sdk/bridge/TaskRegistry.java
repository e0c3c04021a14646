/*
 * Holds named Task objects in a map that the listener and runner tasks in this package read
 * directly. addTask replaces any task already stored under the same name. getResult returns null
 * for an unknown name. isIdle reports whether none of the stored tasks is running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TaskRegistry {
    Map<String, Task> tasks = new HashMap<>();

    public interface TaskListener extends BaseCallback {
    }

    public TaskRegistry() {
        new Handler(Looper.getMainLooper());
    }

    final void addTask(String name) {
        this.tasks.put(name, new Task(name));
    }

    final String getResult(String name) {
        Task task = this.tasks != null ? this.tasks.get(name) : null;
        return task != null ? task.getResult() : null;
    }

    public final synchronized boolean isIdle() {
        // The values are copied before the scan, so changes made to the map while tasks are
        // checked do not disturb the loop. An empty map yields true.
        for (Task task : new ArrayList<>(this.tasks.values())) {
            if (task.isRunning()) {
                return false;
            }
        }
        return true;
    }
}
