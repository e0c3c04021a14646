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

    final void addTask(String str) {
        this.tasks.put(str, new Task(str));
    }

    final String getResult(String str) {
        Task task = this.tasks != null ? (Task) this.tasks.get(str) : null;
        return task != null ? task.getResult() : null;
    }

    public final synchronized boolean isIdle() {
        for (Task task : new ArrayList<>(this.tasks.values())) {
            if (task.isRunning()) {
                return false;
            }
        }
        return true;
    }
}
