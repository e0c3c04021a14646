package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the static singleton by reflection so each test gets a fresh tracker. Without it,
     * state such as the foreground flag would carry over between tests.
     */
    @Before
    public void newTracker() throws Exception {
        Field instance = ActivityTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The tracker is driven as the platform's lifecycle callbacks. The cast throws
     * ClassCastException if getInstance stops returning one.
     */
    private static Application.ActivityLifecycleCallbacks callbacks() {
        return (Application.ActivityLifecycleCallbacks) ActivityTracker.getInstance();
    }

    @Test
    public void startTracksTheCurrentActivityOfTheApplication() {
        // The start has to come first so the tracker is registered with the application before the
        // activity is created.
        try {
            IronSourceAdQuality.initialize(app, "key", null, null);
        } catch (RuntimeException stop) {
            // the start itself stops later, at the manager's background thread (hidden thread name)
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // onActivityCreated records the activity, then posting to the background thread stops
        assertThrows(RuntimeException.class, controller::create);
        assertSame(controller.get(), ActivityTracker.getInstance().getCurrentActivity());
    }

    @Test
    public void startedActivityMakesTheAppForeground() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.init(app, null);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertFalse(tracker.isForeground());
        // Created must precede started. Both calls throw only after the tracker has stored its
        // state, so the assertions can still read it.
        assertThrows(RuntimeException.class, () -> callbacks().onActivityCreated(activity, null));
        // the foreground switch itself is behind the hidden launcher name (ActivityTracker:187)
        assertThrows(RuntimeException.class, () -> callbacks().onActivityStarted(activity));
        assertTrue(tracker.isForeground());
    }

    @Test
    public void revenueReportedFlagIsClearedOnPause() {
        // This reporter is never handed to the tracker, yet pausing an unrelated activity clears
        // its flag.
        MediationRevenueReporter reporter = new MediationRevenueReporter(null);
        reporter.reported = true;
        callbacks().onActivityPaused(Robolectric.buildActivity(Activity.class).get());
        assertFalse(reporter.reported);
    }
}
