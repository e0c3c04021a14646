/*
 * Robolectric test that builds the main activity, prints the SDK version and turns on verbose
 * logging. It then initializes the ad-quality SDK with listeners that print init and ad events,
 * and sends a named user segment. Each of the two SDK calls sits in its own try, so a runtime
 * exception from initialize still lets the segment call run.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the host's script that starts the ad-quality SDK and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityExample {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("SDK version: " + IronSourceAdQuality.getSDKVersion());
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.VERBOSE);
        try {
            IronSourceAdQuality.initialize(activity, "example-app-key", new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    System.out.println("init success");
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    System.out.println("init failed: " + error + " " + message);
                }
            }, new ISAdQualityAdListener() {
                @Override
                public void adDisplayed(String adId, ISAdQualityAdType type) {
                    System.out.println("ad displayed: " + adId + " " + type);
                }

                @Override
                public void adClosed(String adId, ISAdQualityAdType type) {
                    System.out.println("ad closed: " + adId + " " + type);
                }
            });
            // Idling the main looper runs whatever initialize posted to it, so listener callbacks
            // posted there print before "initialize returned".
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("initialize returned");
        } catch (RuntimeException e) {
            stopped("initialize", e);
        }
        // The segment is built and filled outside the try, so a failure in these three calls is
        // not caught and ends the test.
        ISAdQualitySegment segment = new ISAdQualitySegment();
        segment.setName("whales");
        segment.setLevel(7);
        try {
            IronSourceAdQuality.setSegment(segment);
            System.out.println("segment sent");
        } catch (RuntimeException e) {
            stopped("segment", e);
        }
    }

    /**
     * Collects every com.ironsource frame as file and line with no length cap, so a deep trace
     * gives one long line.
     */
    private static void stopped(String call, RuntimeException e) {
        StringBuilder where = new StringBuilder();
        for (StackTraceElement at : e.getStackTrace()) {
            if (at.getClassName().startsWith("com.ironsource")) {
                where.append(' ').append(at.getFileName()).append(':').append(at.getLineNumber());
            }
        }
        System.out.println(call + " stopped: " + e + " at" + where);
    }
}
