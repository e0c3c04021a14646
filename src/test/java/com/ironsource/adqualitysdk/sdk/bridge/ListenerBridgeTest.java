/*
 * Tests ListenerBridge, which scripts reach by name, and the chained listener wrappers. Script
 * callbacks installed on views fire on click and touch, and the wrappers run the app's original
 * listener before the script's callback. A wrapped callback also runs when it is called from a
 * worker thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // the scripts reach the natives by name through their BridgeCall
    private final ListenerBridge natives = (ListenerBridge) new BridgeCall(
            null, null, null, null, new Registry()).lookup("ListenerBridge");
    private final List<String> calls = new ArrayList<>();

    @Test
    public void clickListenerReachesTheCallback() {
        View view = new View(app);
        ChainedClickListener.ClickCallback callback = (event, clicked) -> calls.add("click " + (clicked == view));
        // Arguments come as one list: the view, the callback, and a flag that is true in every
        // call here.
        natives.setClickListener(Arrays.asList(view, callback, true));
        view.performClick();
        assertEquals(Arrays.asList("click true"), calls);
    }

    @Test
    public void touchListenerReachesTheCallback() {
        View view = new View(app);
        ChainedTouchListener.TouchCallback callback = (event, touched, motion) -> calls.add("touch " + motion.getAction());
        natives.setTouchListener(Arrays.asList(view, callback, true));
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN has the value 0, which is the action the callback records.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(Arrays.asList("touch 0"), calls);
    }

    @Test
    public void wrappersCallTheOriginalListenerFirst() {
        View view = new View(app);
        new ChainedClickListener(v -> calls.add("app click"), (event, v) -> calls.add("script click")).onClick(view);
        MediaPlayer player = new MediaPlayer();
        new ChainedCompletionListener(mp -> calls.add("app done"), (event, mp) -> calls.add("script done")).onCompletion(player);
        // For both click and completion, the app's listener runs before the script's callback.
        assertEquals(Arrays.asList("app click", "script click", "app done", "script done"), calls);
        // a touch stays handled when the app's listener handled it
        assertTrue(new ChainedTouchListener((v, e) -> true, (event, v, e) -> false).onTouch(view, null));
    }

    @Test
    public void wrappedCallbackRunsDirectlyOffTheMainThread() throws Exception {
        View view = new View(app);
        ClickListenerWrapper wrapper = new ClickListenerWrapper((event, v) -> calls.add("click"));
        // Calls onClick on a new thread and joins it, so the click is recorded before the
        // assertion without any looper idling.
        Thread worker = new Thread(() -> wrapper.onClick(null, view));
        worker.start();
        worker.join();
        assertEquals(Arrays.asList("click"), calls);
    }
}
