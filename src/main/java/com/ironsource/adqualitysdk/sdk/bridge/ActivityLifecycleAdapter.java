package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// No-op ActivityStateListener whose foreground/background calls arrive as visible/hidden.
public abstract class ActivityLifecycleAdapter implements ActivityStateListener {

    public ActivityLifecycleAdapter() {
    }

    @Override
    public void onActivityForeground(Activity a) {
        onActivityVisible(a);
    }

    @Override
    public void onActivityBackground(Activity a) {
        onActivityHidden(a);
    }

    public void onActivityVisible(Activity a) {
    }

    public void onActivityHidden(Activity a) {
    }
}
