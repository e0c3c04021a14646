/*
 * Lets a subclass override only onActivityVisible and onActivityHidden. Foreground and background
 * calls are forwarded to them, and both do nothing by default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// No-op ActivityStateListener whose foreground/background calls arrive as visible/hidden.
public abstract class ActivityLifecycleAdapter implements ActivityStateListener {

    public ActivityLifecycleAdapter() {
    }

    @Override
    public void onActivityForeground(Activity activity) {
        onActivityVisible(activity);
    }

    @Override
    public void onActivityBackground(Activity activity) {
        onActivityHidden(activity);
    }

    public void onActivityVisible(Activity activity) {
    }

    public void onActivityHidden(Activity activity) {
    }
}
