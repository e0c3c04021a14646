/*
 * Every method has an empty default, so an implementation overrides only the events it needs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

// What ActivityTracker tells its listeners: the lifecycle of every activity and the app's
// switch to the foreground or background.
public interface ActivityStateListener {

    default void onActivityCreated(Activity activity, Bundle bundle) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    /**
     * onBackground forwards to onActivityBackground and onForeground to onActivityForeground, so
     * overriding that pair catches both events. Overriding onBackground or onForeground itself
     * skips the forward.
     */
    default void onBackground(Activity activity) {
        onActivityBackground(activity);
    }

    default void onForeground(Activity activity) {
        onActivityForeground(activity);
    }

    /**
     * Empty unless overridden; ActivityLifecycleAdapter routes it to onActivityVisible.
     */
    default void onActivityForeground(Activity activity) {
    }

    default void onActivityBackground(Activity activity) {
    }
}
