/*
 * Robolectric test that builds the app's main activity and runs two parts against it, printing
 * results to standard output and asserting nothing. First it feeds a hand-built header map and a
 * markup string through the Y1 parser chain and reads back the filled ad data. Then it puts an
 * anonymous subclass of the click listener on a sized view and drives a press, move, release and
 * click through it. The activity built first supplies the context for o.a and for both views.
 */
package example;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.b.c;
import com.bytedance.sdk.openadsdk.core.o;
import com.fyber.inneractive.sdk.network.m;
import com.fyber.inneractive.sdk.network.n;
import com.fyber.inneractive.sdk.response.b;
import com.fyber.inneractive.sdk.response.e;
import com.fyber.inneractive.sdk.response.k;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Plays the ad libraries' callers for the header parser (Y1) and the click listener (P1), printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AdPartsExample {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Y1: a response with lower-case header keys and a load context.
        Map<String, String> headers = new HashMap<>();
        // Every key is lower-cased before it goes in, so the map holds only lower-case keys. Each
        // value is a string, even the numbers such as timeout 15 and CPM 1.25.
        headers.put(m.AD_UNIT_ID.key.toLowerCase(), "unit-42");
        headers.put(m.AD_UNIT_DISPLAY_TYPE.key.toLowerCase(), "banner");
        headers.put(m.AD_TIMEOUT.key.toLowerCase(), "15");
        headers.put(m.WIDTH.key.toLowerCase(), "320");
        headers.put(m.HEIGHT.key.toLowerCase(), "50");
        headers.put(m.AD_NETWORK.key.toLowerCase(), "net");
        headers.put(m.AD_NETWORK_ID.key.toLowerCase(), "7");
        headers.put(m.CPM_VALUE.key.toLowerCase(), "1.25");
        headers.put(m.CPM_CURRENCY.key.toLowerCase(), "USD");
        // adData is handed to the parser inside b, and the print below reads its fields back, so
        // the values it shows depend on parser.a running first.
        e adData = new e();
        k parser = new k(new n(headers, "<ad markup>"));
        parser.a(new b(adData, false));
        System.out.println("Y1 response: " + parser.a());
        // The expiry figure is computed here as adData.a minus adData.c. The last part prints only
        // whether adData.p is non-null, not what it holds.
        System.out.println("Y1 ad data: unit " + adData.m + ", display " + adData.n + ", " + adData.e + "x" + adData.f
                + ", timeout " + adData.b + " min, expires in " + (adData.a - adData.c) + " ms, mrc duration " + adData.u
                + ", skip mode " + adData.w + ", headers kept " + (adData.p != null));
        System.out.println("Y1 impression: " + adData.r);

        // P1: the SDK's caller starts it with its context, then listens on a view in the activity.
        o.a(activity);
        // The parent and the 300 by 300 view become the activity's content, so the view is under
        // the activity before any event reaches it.
        FrameLayout parent = new FrameLayout(activity);
        View adView = new View(activity);
        parent.addView(adView, new FrameLayout.LayoutParams(300, 300));
        activity.setContentView(parent);
        // Only the abstract a(...) is overridden; touch and click handling come from c. The
        // override prints the press and release points, each record's key with its a field, and
        // the validity flag.
        c listener = new c() {
            @Override
            protected void a(View view, float x, float y, float x1, float y1, SparseArray<a> records, boolean isClickValid) {
                StringBuilder actions = new StringBuilder();
                for (int i = 0; i < records.size(); i++) {
                    actions.append(' ').append(records.keyAt(i)).append("->").append(records.valueAt(i).a);
                }
                System.out.println("P1 a(...): press (" + x + "," + y + ") release (" + x1 + "," + y1 + ") records"
                        + actions + " valid " + isClickValid);
            }
        };
        adView.setOnTouchListener(listener);
        adView.setOnClickListener(listener);
        // The three events form one gesture: down at (40,60) at time 0, move to (42,61) at 10 ms,
        // up at (43,62) at 20 ms. They go straight to onTouch, not through the view's dispatch.
        listener.onTouch(adView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
        listener.onTouch(adView, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 42, 61, 0));
        listener.onTouch(adView, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 43, 62, 0));
        // performClick reaches the same listener through setOnClickListener, after the touch
        // sequence has finished.
        adView.performClick();
    }
}
