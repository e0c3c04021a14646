package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.Locale;

// Background-side view of the current activity; supplies the device facts for the scripts.
public class ViewTouchTracker {
    private static ViewTouchTracker instance;
    private WeakReference<Activity> activity;

    public static synchronized ViewTouchTracker getInstance() {
        if (instance == null) {
            instance = new ViewTouchTracker();
        }
        return instance;
    }

    /**
     * Held weakly so that this tracker never keeps a finished activity alive.
     */
    final synchronized void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    // The locale is the current activity's when one is known, else the default one.
    public synchronized DeviceInfo getState() {
        Activity current = activity != null ? activity.get() : null;
        Locale locale = current != null ? current.getResources().getConfiguration().locale : Locale.getDefault();
        // Uptime comes from SystemClock.elapsedRealtime(), in milliseconds since boot including
        // deep sleep. The locale is in Locale.toString() form, for example "en_US".
        return new DeviceInfo(Build.MANUFACTURER, Build.MODEL, SystemClock.elapsedRealtime(), locale.toString());
    }
}
