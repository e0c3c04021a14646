package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

// Carries lifecycle, ad-container and native-handler events into one BridgeCall's scripts.
// Every event is offered as an immediate copy (on the caller's thread) and as deferred copies
// (posted to the background thread, or to the main thread for the "main" copy); a bridge takes
// only the copy that matches how it was set up.
public class EventBridge implements Application.ActivityLifecycleCallbacks {
    private final BridgeCall call;
    private final boolean synchronous;
    private final boolean mainThread;
    private final ActivityListener activityListener;
    private final LifecycleEventListener lifecycleListener;
    final ActivityEventSender viewSender;
    final MessageListener messageListener;

    // names: the activities (class or simple names) whose events go to the scripts; empty or null for all.
    public EventBridge(BridgeCall call, boolean synchronous, boolean mainThread, List<String> names) {
        this.call = call;
        this.synchronous = synchronous;
        this.mainThread = mainThread;
        this.activityListener = new ActivityListener(this, names);
        this.lifecycleListener = new LifecycleEventListener(this, names);
        this.viewSender = new ActivityEventSender(this, synchronous);
        this.messageListener = new MessageListener(this);
    }

    // Starts hearing the app: foreground/background through ActivityTracker, the lifecycle of
    // each activity through the application's callbacks.
    public final void start(Application application) {
        // Registering twice is not guarded here. Call start once per application.
        ActivityTracker.getInstance().addListener(activityListener);
        application.registerActivityLifecycleCallbacks(this);
    }

    public static void dispatchEvent(EventBridge bridge, String event, boolean immediate, boolean onMain, List<?> args) {
        // The immediate copy is taken only by a synchronous bridge. A deferred copy is taken only
        // by an asynchronous bridge whose mainThread matches onMain. So synchronous=false and
        // mainThread=true takes (false, true) and ignores (false, false).
        if (immediate == bridge.synchronous && (immediate || onMain == bridge.mainThread)) {
            bridge.call.dispatch(event, (List<Object>) args);
        }
    }

    // Runs the task later: on the main thread when onMain is set, else on the background thread.
    public static void runTask(EventBridge bridge, final PendingTask task, boolean onMain) {
        SafeTask safeTask = new SafeTask() {
            @Override
            public void execute() {
                task.execute();
            }
        };
        // The task is posted, never run inline, even when called from the target thread.
        if (onMain) {
            ThreadUtils.postToMain(safeTask);
        } else {
            ThreadUtils.postToBackground(safeTask);
        }
    }

    public static boolean isMonitoredActivity(Activity activity, List<String> names) {
        if (activity == null) {
            // A null activity is never monitored, even when names is empty.
            return false;
        }
        // Either the fully qualified or the simple class name matches; the match is
        // case-sensitive.
        return names == null || names.isEmpty() || names.contains(activity.getClass().getName())
                || names.contains(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        lifecycleListener.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        lifecycleListener.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifecycleListener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lifecycleListener.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        lifecycleListener.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        lifecycleListener.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        lifecycleListener.onActivityDestroyed(activity);
    }
}
