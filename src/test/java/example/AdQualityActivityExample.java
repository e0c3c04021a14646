/*
 * Robolectric test that initializes the ad-quality SDK on the test application, then steps a
 * MainActivity controller through create, start, resume, pause, stop and destroy. Between steps it
 * reads the SDK's activity tracker and device info and sends one custom mediation revenue event.
 * Every SDK and lifecycle call goes through step, which turns any throwable into one printed line,
 * so a failing call does not stop the calls after it.
 */
package example;

import android.app.Application;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityTracker;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInfoBridge;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the ad-quality SDK on the app, drives an activity's lifecycle under it and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityActivityExample {

    // Runs one step; where it stops, prints the bridge's frames (the hidden string's decoder first).
    private static void step(String name, Runnable step) {
        // Throwable is caught rather than just Exception, so errors also end up as a printed line.
        // Only com.ironsource frames are kept, and no frame is added once the text has reached 120
        // characters.
        try {
            step.run();
            System.out.println(name + ": done");
        } catch (Throwable e) {
            StringBuilder at = new StringBuilder();
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.ironsource") && at.length() < 120) {
                    at.append(' ').append(frame.getFileName()).append(':').append(frame.getLineNumber());
                }
            }
            System.out.println(name + ": stopped, " + e.getClass().getSimpleName() + " at" + at);
        }
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Both listeners are null, so the outcome of initialize shows only as done or stopped.
        step("initialize", () -> IronSourceAdQuality.initialize(app, "example-app-key", null, null));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class);
        step("create", activity::create);
        step("start", activity::start);
        step("resume", activity::resume);
        // The tracker is read after resume and again after stop, so the two foreground prints
        // bracket the pause and stop steps.
        ActivityTracker tracker = ActivityTracker.getInstance();
        System.out.println("current activity: " + tracker.getCurrentActivity() + ", foreground: " + tracker.isForeground());
        System.out.println("device: " + SdkInfoBridge.getDeviceInfo());
        // The revenue of 0.02 for an interstitial is sent while the activity is still resumed,
        // before pause runs.
        step("custom mediation revenue", () -> IronSourceAdQuality.sendCustomMediationRevenue(
                new ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork.LEVEL_PLAY,
                        ISAdQualityAdType.INTERSTITIAL, 0.02, "level_end")));
        step("pause", activity::pause);
        step("stop", activity::stop);
        System.out.println("foreground after stop: " + tracker.isForeground());
        step("destroy", activity::destroy);
    }
}
