/*
 * Robolectric test that sets a local ad source on AdLoader, then drives the Unity native banner
 * and full-screen ads on a built MainActivity. It prints their layout, size and state after each
 * step. Each loadAd is followed by idling the main looper before show. Both ads put their views in
 * the activity's content frame, which the test reads back by child index. Each ad records its
 * events in a RecordingCallback, printed at the end together with any error logs from the two
 * Unity tags.
 */
package example;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.unity.ads.NativeBannerAd;
import com.google.unity.ads.NativeFullScreenAd;
import com.google.unity.ads.R;
import com.google.unity.ads.RecordingCallback;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Plays the host's scripts for the native ads (jobs A1-A2) and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ads service's side: one unit with an ad, set up here.
        AdLoader.setSource(unit -> {
            // Any unit other than "example-unit" gets null, which is the path the unknown-unit
            // load near the end goes through.
            if (!unit.equals("example-unit")) return null;
            NativeAd ad = new NativeAd();
            ad.headline = "Tide Times";
            ad.body = "High and low water for your coast";
            ad.callToAction = "Install";
            ad.icon = new NativeAd.Image(new ColorDrawable(Color.BLUE), null);
            ad.images = Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.CYAN), Uri.parse("file:///sdcard/tide.png")));
            ad.starRating = 4.5;
            ad.store = "Play";
            ad.price = "Free";
            ad.paidValue = new AdValue(1, 1500000, "EUR");
            // The media content reports no video, an aspect ratio of 1.5 (3:2) and a duration of
            // 0.
            ad.mediaContent = new MediaContent() {
                @Override public boolean hasVideoContent() { return false; }
                @Override public float getAspectRatio() { return 1.5f; }
                @Override public float getDuration() { return 0; }
            };
            return ad;
        });

        // A1: the banner, collapsed at the top with a custom height.
        RecordingCallback bannerEvents = new RecordingCallback();
        // Arguments as passed: position "top", custom height 200, then false, "full" and 0. The
        // print below reads back the container's height and gravity to show how they were applied.
        NativeBannerAd banner = new NativeBannerAd(activity, bannerEvents, "top", 200, false, "full", 0);
        banner.loadAd("example-unit", new AdRequest());
        ShadowLooper.idleMainLooper();
        banner.show();
        // The banner's container is taken as content's first child, so nothing else may be added
        // to content before show.
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        System.out.println("A1 shown: layout " + container.getChildAt(0).getTag() + ", container height "
                + container.getLayoutParams().height + " px, gravity "
                + (((FrameLayout.LayoutParams) container.getLayoutParams()).gravity == Gravity.TOP ? "top" : "bottom")
                + ", getHeight " + banner.getHeight());
        // The layout is read back through the tag of the container's first child, so a layout swap
        // on expand shows up as a new tag.
        banner.setExpanded(true);
        System.out.println("A1 expanded: layout " + container.getChildAt(0).getTag() + ", height " + banner.getHeight()
                + ", close button shown " + banner.getShowCloseButton());
        banner.setShowCloseButton(false);
        System.out.println("A1 close button hidden: " + !banner.getShowCloseButton());
        // The call-to-action click comes before the iv_dow click, so its event lands in the
        // recorded list ahead of the collapse.
        container.getChildAt(0).findViewById(R.id.ad_call_to_action).performClick();
        container.getChildAt(0).findViewById(R.id.iv_dow).performClick();
        System.out.println("A1 collapsed by iv_dow: expanded " + banner.getExpanded() + ", layout " + container.getChildAt(0).getTag()
                + ", height " + banner.getHeight());
        banner.hide();
        System.out.println("A1 hidden: shown " + banner.isShow());
        banner.destroy();
        System.out.println("A1 events: " + bannerEvents.events);

        // A2: the full-screen ad; the countdown ends with "X" and the close button closes it.
        RecordingCallback fullEvents = new RecordingCallback();
        NativeFullScreenAd full = new NativeFullScreenAd(activity, fullEvents, false, "top_right", 2, "");
        // This show comes before any load, so any outcome of showing with nothing loaded appears
        // only in the events or the error logs.
        full.show();
        full.loadAd("example-unit", new AdRequest());
        ShadowLooper.idleMainLooper();
        full.show();
        // The full-screen ad view is the first child of content's first child.
        View adView = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        TextView countdown = adView.findViewById(R.id.countdown_text);
        View close = adView.findViewById(R.id.close_button_container);
        System.out.println("A2 shown: layout " + adView.getTag() + ", headline \""
                + ((TextView) adView.findViewById(R.id.ad_headline)).getText() + "\", rating "
                + ((TextView) adView.findViewById(R.id.ad_rating_text)).getText() + ", store "
                + ((TextView) adView.findViewById(R.id.ad_store)).getText());
        // Polls at most 60 times, 50 ms apart, which is about 3 seconds of real time, and stops
        // early once the countdown reads "X". A line prints only when the text changed during that
        // poll.
        for (int i = 0; i < 60 && !"X".contentEquals(countdown.getText()); i++) {
            String before = countdown.getText().toString();
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if (!before.contentEquals(countdown.getText())) {
                System.out.println("A2 countdown: " + countdown.getText() + ", close enabled " + close.isEnabled());
            }
        }
        // The child count of content after the click shows whether closing removed the ad's views.
        close.performClick();
        System.out.println("A2 closed: shown " + full.isShow() + ", views on content " + content.getChildCount());
        full.destroy();
        // A new ad on the same callback loads an unknown unit, so the source returns null and the
        // result lands in the same event list.
        new NativeFullScreenAd(activity, fullEvents).loadAd("unknown-unit", new AdRequest());
        ShadowLooper.idleMainLooper();
        System.out.println("A2 events: " + fullEvents.events);
        // Only ERROR-level entries under the two tags are printed.
        for (String tag : new String[]{"NativeBannerAd-Unity", "NativeFullScreen-Unity"}) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                if (item.type == Log.ERROR) System.out.println("logged error " + tag + ": " + item.msg);
            }
        }
    }
}
