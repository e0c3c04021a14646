package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Hands the new current activity to the background side (ViewTouchTracker).
public class SetCurrentActivityTask extends SafeTask {
    private final Activity activity;

    public SetCurrentActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // The activity is fixed at construction, so the tracker gets that one even if this runs
        // later.
        ViewTouchTracker.getInstance().setActivity(activity);
    }
}
