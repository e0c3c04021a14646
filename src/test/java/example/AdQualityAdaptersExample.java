/*
 * Robolectric test that builds the main activity, then walks the default connector name followed
 * by each named connector. For each one it takes the first spec and prints its SDK class with the
 * adapter's network version. A connector whose adapter throws a runtime exception still gets a
 * line, naming the first com.ironsource frame in the trace.
 */
package example;

import com.ironsource.adqualitysdk.sdk.bridge.AdapterBase;
import com.ironsource.adqualitysdk.sdk.bridge.AdapterSpec;
import com.ironsource.adqualitysdk.sdk.bridge.ConnectorFactory;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Walks the ad-quality connectors as the manager does and prints each network's presence and version. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityAdaptersExample {
    @Test
    public void run() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> names = new ArrayList<>();
        names.add(ConnectorFactory.defaultName());
        names.addAll(ConnectorFactory.connectorNames());
        for (String name : names) {
            // get(0) needs specsFor to return at least one spec per name. An empty list would
            // throw outside the try and end the test.
            AdapterSpec spec = ConnectorFactory.specsFor(name).get(0);
            try {
                AdapterBase adapter = spec.getAdapter();
                System.out.println(name + ": network " + spec.getSdkClass().getName() + ", version " + adapter.getNetworkVersion());
            } catch (RuntimeException e) {
                // The top frame is the fallback when the trace has no com.ironsource frame.
                // Indexing [0] needs a non-empty trace.
                StackTraceElement at = e.getStackTrace()[0];
                for (StackTraceElement frame : e.getStackTrace()) {
                    if (frame.getClassName().startsWith("com.ironsource")) {
                        at = frame;
                        break;
                    }
                }
                System.out.println(name + ": network " + spec.getSdkClass().getName() + ", binding stops: " + e
                        + " at " + at.getFileName() + ":" + at.getLineNumber());
            }
        }
    }
}
