/*
 * Keeps the result and running flag of one named task and, when finished, notifies its registered
 * callbacks. setRunning marks the start; finish stores the result, clears the flag, then calls
 * every result callback before either the success or the error callbacks, as the success flag
 * chooses. Callbacks are kept in plain ArrayLists with no locking of their own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Load status of one connector and the callbacks told when it settles.
public class Task {
    public interface SuccessCallback {
        void onSuccess(String name);
    }

    public interface ErrorCallback {
        void onError(String name, String result);
    }

    private final String name;
    private String result;
    private boolean running;
    private final List<ResultCallback> resultCallbacks = new ArrayList<>();
    private final List<SuccessCallback> successCallbacks = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();

    public Task(String name) {
        this.name = name;
    }

    public void addResultCallback(ResultCallback cb) {
        resultCallbacks.add(cb);
    }

    public void addSuccessCallback(SuccessCallback cb) {
        successCallbacks.add(cb);
    }

    public void addErrorCallback(ErrorCallback cb) {
        errorCallbacks.add(cb);
    }

    /**
     * Removes one occurrence matched by equals, so a callback added twice stays registered once.
     */
    public void removeErrorCallback(ErrorCallback cb) {
        errorCallbacks.remove(cb);
    }

    public String getResult() {
        return result;
    }

    public boolean isRunning() {
        return running;
    }

    void setRunning() {
        running = true;
    }

    void finish(String result, boolean success) {
        this.result = result;
        this.running = false;
        // Each loop walks a copy, so a callback may add or remove callbacks during dispatch
        // without a ConcurrentModificationException; the change applies from the next finish.
        for (ResultCallback cb : new ArrayList<>(resultCallbacks)) {
            cb.onResult(name, result);
        }
        if (success) {
            for (SuccessCallback cb : new ArrayList<>(successCallbacks)) {
                cb.onSuccess(name);
            }
        } else {
            for (ErrorCallback cb : new ArrayList<>(errorCallbacks)) {
                cb.onError(name, result);
            }
        }
    }
}
