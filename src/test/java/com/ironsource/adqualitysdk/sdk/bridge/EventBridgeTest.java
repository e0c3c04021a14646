/*
 * Tests how EventBridge delivers native events to the connector's scripts, using ScriptCall, a
 * BridgeCall subclass that only records event names. Each bridge is built with two flags that
 * choose immediate, deferred or main-thread delivery, plus an optional list of activity names to
 * watch. The tests check that each bridge takes only the matching delivery and that activities not
 * in the list send nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Plays the connector's scripts: records the events delivered to them.
    static class ScriptCall extends BridgeCall {
        final List<String> events = new ArrayList<>();

        ScriptCall() {
            // dispatch is overridden, so these tests rely on none of the constructor arguments.
            super(null, null, null, null, null);
        }

        @Override
        public void dispatch(String event, List<Object> args) {
            events.add(event);
        }
    }

    @Test
    public void nativeMessageReachesTheScriptsAtOnce() {
        ScriptCall call = new ScriptCall();
        EventBridge bridge = new EventBridge(call, true, false, null);
        // the immediate copy is delivered; queueing the deferred copies stops at the hidden thread name
        assertThrows(RuntimeException.class, () -> bridge.messageListener.onMessage("adLoaded", new ArrayList<>()));
        assertEquals(Collections.singletonList("adLoaded"), call.events);
    }

    @Test
    public void eachBridgeTakesOnlyTheCopyItWasSetUpFor() {
        ScriptCall sync = new ScriptCall();
        ScriptCall deferred = new ScriptCall();
        ScriptCall onMain = new ScriptCall();
        for (EventBridge bridge : Arrays.asList(new EventBridge(sync, true, false, null),
                new EventBridge(deferred, false, false, null), new EventBridge(onMain, false, true, null))) {
            // Each event is offered to all three bridges with one flag combination; a bridge keeps
            // only the one matching its own flags, so each records exactly one name.
            EventBridge.dispatchEvent(bridge, "now", true, false, null);
            EventBridge.dispatchEvent(bridge, "later", false, false, null);
            EventBridge.dispatchEvent(bridge, "main", false, true, null);
        }
        assertEquals(Collections.singletonList("now"), sync.events);
        assertEquals(Collections.singletonList("later"), deferred.events);
        assertEquals(Collections.singletonList("main"), onMain.events);
    }

    @Test
    public void unmonitoredActivitiesSendNothing() {
        ScriptCall call = new ScriptCall();
        // The list names only OtherActivity, so MainActivity's whole lifecycle, through destroy,
        // produces no events.
        new EventBridge(call, true, false, Collections.singletonList("OtherActivity")).start(app);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertTrue(call.events.isEmpty());
        // A MainActivity matches a list holding the name MainActivity, while a null activity with
        // a null list is not monitored.
        assertTrue(EventBridge.isMonitoredActivity(new MainActivity(), Collections.singletonList("MainActivity")));
        assertFalse(EventBridge.isMonitoredActivity(null, null));
    }
}
