/*
 * A process-wide singleton that keeps one decor view per activity and passes attach and detach
 * events on to its listeners. It registers for lifecycle callbacks lazily, on the first
 * addListener that finds a current activity through ActivityTracker, and reports that activity at
 * once as resumed. Every state change runs under the instance lock, and listeners are called while
 * that lock is held.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

// Reports the root views of the app's activity windows as they come (resumed) and go (destroyed).
public class ViewObserver implements Application.ActivityLifecycleCallbacks {

    private static ViewObserver instance;

    private final List<ViewListener> listeners = new ArrayList<>();

    /**
     * Weak keys let an activity be collected even if no destroy arrives; each entry maps an
     * activity to its decor view.
     */
    private final Map<Activity, View> attachedViews = new WeakHashMap<>();

    private Application application;

    public static synchronized ViewObserver getInstance() {
        if (instance == null) {
            instance = new ViewObserver();
        }
        return instance;
    }

    public synchronized void addListener(ViewListener l) {
        listeners.add(l);
        // A new listener first hears every view already attached, so a late listener misses none.
        for (View view : new ArrayList<>(attachedViews.values())) {
            l.onAttached(view);
        }
        // Registration is retried on later adds while no activity is current; once application is
        // set, this block does not run again.
        if (application == null) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                application = activity.getApplication();
                application.registerActivityLifecycleCallbacks(this);
                onActivityResumed(activity);
            }
        }
    }

    public synchronized void removeListener(ViewListener l) {
        listeners.remove(l);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // The contains check makes repeated resumes of one activity report its view only once,
        // until it is destroyed.
        if (!attachedViews.containsKey(activity) && activity.getWindow() != null) {
            View view = activity.getWindow().getDecorView();
            attachedViews.put(activity, view);
            for (ViewListener l : new ArrayList<>(listeners)) {
                l.onAttached(view);
            }
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Only an activity recorded on resume produces a detach.
        View view = attachedViews.remove(activity);
        if (view != null) {
            for (ViewListener l : new ArrayList<>(listeners)) {
                l.onDetached(view);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
