package com.bytedance.sdk.openadsdk.core.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.o;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickListenerTest {
    /**
     * Keeps the arguments from the last call of the overridden method, so tests can assert on
     * them.
     */
    static class Recorder extends c {
        float[] positions;
        SparseArray<a> records;
        Boolean valid;

        @Override
        protected void a(View view, float x, float y, float x1, float y1, SparseArray<a> sparseArray, boolean isClickValid) {
            positions = new float[]{x, y, x1, y1};
            records = sparseArray;
            valid = isClickValid;
        }
    }

    private MainActivity activity;
    private FrameLayout parent;
    private View adView;
    private final Recorder listener = new Recorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        o.a(activity);
        parent = new FrameLayout(activity);
        adView = new View(activity);
        // 400 x 400, so every coordinate used below falls inside the view.
        parent.addView(adView, new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(parent);
        adView.setOnTouchListener(listener);
        adView.setOnClickListener(listener);
    }

    /**
     * Calls onTouch directly rather than dispatching, so the returned value is the listener's own.
     */
    private boolean touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        return listener.onTouch(adView, event);
    }

    @Test
    public void clickHandsPressReleaseAndRecords() {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        touch(MotionEvent.ACTION_MOVE, 12, 21);
        touch(MotionEvent.ACTION_UP, 13, 22);
        adView.performClick();

        // The first pair is the DOWN point and the second is the UP point. The MOVE at (12, 21)
        // does not appear.
        assertEquals("[10.0, 20.0, 13.0, 22.0]", java.util.Arrays.toString(listener.positions));
        assertTrue(listener.valid);
        // Records are keyed by MotionEvent action code.
        assertEquals(0, listener.records.get(MotionEvent.ACTION_DOWN).a);
        assertEquals(2, listener.records.get(MotionEvent.ACTION_MOVE).a);
        assertEquals(3, listener.records.get(MotionEvent.ACTION_UP).a);
    }

    @Test
    public void moveBeyondCMarksClickInvalid() {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        // A move of c.C along x alone is enough to make the click invalid.
        touch(MotionEvent.ACTION_MOVE, 10 + c.C, 20);
        touch(MotionEvent.ACTION_UP, 10, 20);
        adView.performClick();
        assertFalse(listener.valid);
    }

    @Test
    public void smallMoveInLaterGestureIsNotAScroll() throws Exception {
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        touch(MotionEvent.ACTION_MOVE, 300, 20);
        touch(MotionEvent.ACTION_UP, 300, 20);
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        // Time passes between DOWN and MOVE of the second gesture. Its two-pixel move must then be
        // recorded as in the first test, whatever the first gesture's long move left behind.
        Thread.sleep(250);
        touch(MotionEvent.ACTION_MOVE, 12, 21);
        assertEquals(2, listener.F.get(MotionEvent.ACTION_MOVE).a);
    }

    @Test
    public void upInsideClickTargetIsConsumed() {
        // The ad view is made non-clickable, so the button is the only click target under the
        // touch.
        adView.setOnClickListener(null);
        adView.setClickable(false);
        View button = new View(activity);
        button.setOnClickListener(v -> { });
        parent.addView(button, new FrameLayout.LayoutParams(100, 100));
        // Measured and laid out by hand, so getLocationOnScreen gives the button's real position.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
        int[] at = new int[2];
        button.getLocationOnScreen(at);

        touch(MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50);
        // UP inside the 100 x 100 button is consumed and not recorded.
        assertTrue(touch(MotionEvent.ACTION_UP, at[0] + 50, at[1] + 50));
        assertNull(listener.F.get(MotionEvent.ACTION_UP));
        // At +150 the touch is past the button, and onTouch returns false.
        assertFalse(touch(MotionEvent.ACTION_UP, at[0] + 150, at[1] + 150));
    }

    @Test
    public void clicksIgnoredWhenSettingsSaySo() {
        // With this key false in that preference file, the overridden method is never called, so
        // valid stays null.
        activity.getSharedPreferences("ad_sdk_settings", Context.MODE_PRIVATE).edit().putBoolean("click_enabled", false).commit();
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        touch(MotionEvent.ACTION_UP, 10, 20);
        adView.performClick();
        assertNull(listener.valid);
    }
}
