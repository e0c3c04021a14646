package com.google.unity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeFullScreenAdTest {
    private MainActivity activity;
    private final RecordingCallback callback = new RecordingCallback();
    /**
     * Read by the ad source on each load, so a change affects only ads loaded after it.
     */
    private float mediaAspect = 1f;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdLoader.setSource(unit -> {
            if (!unit.equals("full-unit")) return null;
            NativeAd ad = new NativeAd();
            ad.headline = "Tide Times";
            ad.body = "Tides for your coast";
            ad.callToAction = "Install";
            ad.starRating = 4.5;
            ad.paidValue = new AdValue(2, 2500, "USD");
            // Captured per load, so each ad keeps the aspect that was in effect when it loaded.
            final float aspect = mediaAspect;
            ad.mediaContent = new MediaContent() {
                @Override public boolean hasVideoContent() { return false; }
                @Override public float getAspectRatio() { return aspect; }
                @Override public float getDuration() { return 0; }
            };
            return ad;
        });
    }

    /** Loads and shows an ad; returns its ad view. */
    private View shown(NativeFullScreenAd ad) {
        ad.loadAd("full-unit", new AdRequest());
        ShadowLooper.idleMainLooper();
        ad.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last content child is the ad's container, and its first child is the ad view.
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    /**
     * Polls at most 100 times, 50 ms apart, for about 5 s in all. The main looper is idled each
     * time so posted ticks run. A timeout returns quietly, so callers assert afterwards.
     */
    private static void waitForText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void fullScreenAdCountsDownThenCloses() throws Exception {
        // With false, the count runs from show without startCountdown. With true (below), the
        // close control stays invisible until startCountdown.
        NativeFullScreenAd ad = new NativeFullScreenAd(activity, callback, false, "top_right", 1, "");
        View adView = shown(ad);
        assertEquals("fullscreen_native_ad_layout", adView.getTag());
        // The 4.5 rating is shown with two decimals.
        assertEquals("4.50", ((TextView) adView.findViewById(R.id.ad_rating_text)).getText().toString());
        assertTrue(ad.isShow());
        View close = adView.findViewById(R.id.close_button_container);
        // Close stays disabled until the countdown shows "X".
        assertFalse(close.isEnabled());

        TextView countdown = adView.findViewById(R.id.countdown_text);
        waitForText(countdown, "X");
        assertEquals("X", countdown.getText().toString());
        assertTrue(close.isEnabled());
        adView.findViewById(R.id.ad_headline).performClick();
        close.performClick();
        ad.show(); // the closed ad was destroyed, so showing again without a reload fails
        assertFalse(ad.isShow());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // "opened" follows impression and paid value. "failedToShow" comes from the second show.
        assertEquals(Arrays.asList("loaded", "impression", "paid 2 2500 USD", "opened", "clicked", "closed", "failedToShow"), callback.events);
    }

    @Test
    public void failedLoadReachesCallbackAndShowThenFails() {
        NativeFullScreenAd ad = new NativeFullScreenAd(activity, callback);
        ad.loadAd("other-unit", new AdRequest());
        ShadowLooper.idleMainLooper();
        ad.show();
        assertEquals(Arrays.asList("failedToLoad: No ad for unit other-unit", "failedToShow"), callback.events);
        assertFalse(ad.isShow());
    }

    @Test
    @Config(qualifiers = "land")
    public void layoutChosenByLayoutTypeOrMediaAspect() {
        // A non-empty layout type picks media_full. With "" the media aspect decides: 1 gives
        // square and 0.56 gives portrait.
        assertEquals("fullscreen_native_ad_layout_landscape_media_full",
                shown(new NativeFullScreenAd(activity, callback, true, "top_left", 5, "landscape_1")).getTag());
        assertEquals("fullscreen_native_ad_layout_landscape_media_square",
                shown(new NativeFullScreenAd(activity, callback, true, "top_left", 5, "")).getTag());
        // Set before the third load, which is the only one that reads it.
        mediaAspect = 0.56f;
        assertEquals("fullscreen_native_ad_layout_landscape_media_portrait",
                shown(new NativeFullScreenAd(activity, callback, true, "top_left", 5, "")).getTag());
    }

    @Test
    public void secondStartCountdownResetsTheCount() throws Exception {
        NativeFullScreenAd ad = new NativeFullScreenAd(activity, callback, true, "top_left", 2, "");
        View adView = shown(ad);
        View close = adView.findViewById(R.id.close_button_container);
        TextView countdown = adView.findViewById(R.id.countdown_text);
        // Before startCountdown the close control is invisible.
        assertEquals(View.INVISIBLE, close.getVisibility());

        ad.startCountdown();
        assertEquals(View.VISIBLE, close.getVisibility());
        // 1.5 s into a 2 s count, the count is started again.
        Thread.sleep(1500);
        ad.startCountdown();
        // Without the reset the count would have ended at 2 s.
        Thread.sleep(1000);
        // This is 2.5 s after the first start but only 1 s after the second, so the count is still
        // running.
        ShadowLooper.idleMainLooper();
        assertNotEquals("X", countdown.getText().toString());
        assertFalse(close.isEnabled());
        waitForText(countdown, "X");
        assertTrue(close.isEnabled());
    }
}
