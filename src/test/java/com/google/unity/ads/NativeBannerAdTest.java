package com.google.unity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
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

/**
 * With mdpi, 1 dp is 1 px, so heights below read directly in pixels. The portrait screen is 800
 * tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class NativeBannerAdTest {
    private MainActivity activity;
    private final RecordingCallback callback = new RecordingCallback();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only "banner-unit" gets an ad. Any other unit gets null, which reaches the callback as a
        // load failure.
        AdLoader.setSource(unit -> {
            if (!unit.equals("banner-unit")) return null;
            NativeAd ad = new NativeAd();
            ad.headline = "Tide Times";
            ad.body = "Tides for your coast";
            ad.callToAction = "Install";
            ad.icon = new NativeAd.Image(new ColorDrawable(Color.BLUE), null);
            // Reported as "paid 1 1500000 EUR", with the three values in this order.
            ad.paidValue = new AdValue(1, 1500000, "EUR");
            return ad;
        });
    }

    private NativeBannerAd loaded(int customHeight, boolean expanded) {
        NativeBannerAd banner = new NativeBannerAd(activity, callback, "top", customHeight, expanded, "", 1);
        banner.loadAd("banner-unit", new AdRequest());
        // Loading completes on the main looper, so the looper is idled before show.
        ShadowLooper.idleMainLooper();
        return banner;
    }

    private FrameLayout lastContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner adds its container as the last child of the content view.
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerShowsCollapsesByCloseControlHidesAndDestroys() {
        NativeBannerAd banner = loaded(0, true);
        banner.show();
        FrameLayout container = lastContainer();
        View adView = container.getChildAt(0);
        assertEquals("expanded_banner_layout", adView.getTag());
        // The "top" position argument gives Gravity.TOP.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals("Tide Times", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        adView.findViewById(R.id.ad_call_to_action).performClick();
        // Load, impression and paid value come before the first view update. The call-to-action
        // click adds "clicked".
        assertEquals(Arrays.asList("loaded", "impression", "paid 1 1500000 EUR", "viewUpdated", "clicked"), callback.events);

        banner.setShowCloseButton(false);
        assertFalse(banner.getShowCloseButton());
        // Collapsing swaps the layout inside the same container instead of adding a second child.
        adView.findViewById(R.id.iv_dow).performClick();
        assertFalse(banner.getExpanded());
        assertEquals("collapsed_banner_layout", container.getChildAt(0).getTag());
        assertEquals(1, container.getChildCount());

        banner.hide();
        assertFalse(banner.isShow());
        // hide removes the container from the content view entirely.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        banner.destroy();
        // After "clicked" come two view updates, then "closed", then "destroyed".
        assertEquals(Arrays.asList("viewUpdated", "viewUpdated", "closed", "destroyed"),
                callback.events.subList(5, callback.events.size()));
    }

    @Test
    public void failedLoadReachesCallbackAndShowThenFails() {
        NativeBannerAd banner = new NativeBannerAd(activity, callback);
        banner.loadAd("other-unit", new AdRequest());
        ShadowLooper.idleMainLooper();
        banner.show();
        assertEquals(Arrays.asList("failedToLoad: No ad for unit other-unit", "failedToShow"), callback.events);
        assertFalse(banner.isShow());
    }

    @Test
    public void heightRule() {
        // 800 px tall portrait screen: a custom height over 100 counts against 1920 px while collapsed.
        NativeBannerAd custom = loaded(200, false);
        custom.show();
        // 200 * 800 / 1920 = 83.3, cut to 83. The container and getHeight agree.
        assertEquals(83, lastContainer().getLayoutParams().height);
        assertEquals(83, custom.getHeight());
        custom.setExpanded(true);
        // Expanding sets the height to 360, while the ad stays shown.
        assertEquals(360, lastContainer().getLayoutParams().height);
        assertEquals(360, custom.getHeight());

        NativeBannerAd small = loaded(100, false);
        small.show();
        // 100 is not over 100, so the rule above does not apply and 88 comes out.
        assertEquals(88, lastContainer().getLayoutParams().height);
        assertEquals(88, small.getHeight());
        assertTrue(small.isShow());
    }
}
