package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

// What ActivityTracker tells its listeners: the lifecycle of every activity and the app's
// switch to the foreground or background.
public interface ActivityStateListener {

    default void onActivityCreated(Activity a, Bundle b) {
    }

    default void onActivityStarted(Activity a) {
    }

    default void onActivityResumed(Activity a) {
    }

    default void onActivityPaused(Activity a) {
    }

    default void onActivityStopped(Activity a) {
    }

    default void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    default void onActivityDestroyed(Activity a) {
    }

    default void onBackground(Activity a) {
        onActivityBackground(a);
    }

    default void onForeground(Activity a) {
        onActivityForeground(a);
    }

    default void onActivityForeground(Activity a) {
    }

    default void onActivityBackground(Activity a) {
    }
}
