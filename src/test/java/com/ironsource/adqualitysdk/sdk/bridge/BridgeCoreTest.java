/*
 * Exercises the bridge core: ad display and close events parsed from JSON reach an app listener,
 * and SDK events go out as local broadcasts. The app's log level filters logger output, online
 * state follows the shadowed connectivity, task registry callbacks fire in a fixed order, and the
 * regex helpers return matches and groups as lists. Several tests call start(), which initializes
 * IronSourceAdQuality with a listener that records into heard. It then wraps the registry
 * singleton in an SdkRegistryOwner for the glue objects the test builds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.quaravex.setup.ringtone.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeCoreTest {
    /**
     * Records listener and callback calls in firing order; JUnit makes a new instance for each
     * test, so each test starts with it empty.
     */
    private final List<String> heard = new ArrayList<>();

    // The start keeps the context and listeners, then stops in the manager at the background
    // thread's hidden name (ThreadUtils); the glue below reads what the registry holds.
    private SdkRegistryOwner start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only ArrayIndexOutOfBoundsException is caught, so any other failure from initialize
        // still fails the test.
        try {
            IronSourceAdQuality.initialize(activity, "key", null, new ISAdQualityAdListener() {
                @Override
                public void adDisplayed(String adId, ISAdQualityAdType type) {
                    heard.add("displayed " + adId + " " + type);
                }

                @Override
                public void adClosed(String adId, ISAdQualityAdType type) {
                    heard.add("closed " + adId + " " + type);
                }
            });
        } catch (ArrayIndexOutOfBoundsException stopsAtHiddenThreadName) {
        }
        return new SdkRegistryOwner(SdkRegistry.getInstance());
    }

    @Test
    public void adDisplayedAndClosedReachTheAppListener() throws Exception {
        AdEventDispatcher dispatcher = new AdEventDispatcher(ThreadUtils.getMainHandler(), null);
        dispatcher.setListener(new AdListenerProxy(start()));
        // AD_TYPE 3 arrives at the listener as REWARDED_VIDEO, as the expected strings below show.
        dispatcher.notifyAdDisplayed(new JSONObject().put(JsonKeys.AD_ID, "a1").put(JsonKeys.AD_TYPE, 3));
        dispatcher.notifyAdClosed(new JSONObject().put(JsonKeys.AD_ID, "a1").put(JsonKeys.AD_TYPE, 3));
        assertEquals(Arrays.asList("displayed a1 REWARDED_VIDEO", "closed a1 REWARDED_VIDEO"), heard);
    }

    @Test
    public void sdkEventsAreBroadcastLocally() throws Exception {
        SdkRegistryOwner owner = start();
        final List<String> payloads = new ArrayList<>();
        // Listens on the local BroadcastManager of the registry's context, filtered to
        // EVENT_RECEIVED, and keeps each intent's JSON payload string.
        BroadcastManager.getInstance(SdkRegistry.getContext(owner.registry)).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                payloads.add(intent.getStringExtra(JsonKeys.JSON_PAYLOAD));
            }
        }, new IntentFilter(JsonKeys.EVENT_RECEIVED));
        // The reporter chain EventReporter, then EventForwarder, then the owner carries the posted
        // event to that broadcast.
        AdEventDispatcher dispatcher = new AdEventDispatcher(ThreadUtils.getMainHandler(),
                new EventReporter(new EventForwarder(owner)));
        dispatcher.postEvent("shown", new JSONObject().put(JsonKeys.AD_ID, "a2").put("x", 1));
        // The event is posted through the main handler, so the main looper must run before any
        // payload has arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, payloads.size());
        // The payload carries the event name, the given object under DATA, and the ad id
        // separately under EXTRA_DATA.
        JSONObject event = new JSONObject(payloads.get(0));
        assertEquals("shown", event.getString(JsonKeys.EVENT_NAME));
        assertEquals(1, event.getJSONObject(JsonKeys.DATA).getInt("x"));
        assertEquals("a2", event.getJSONObject(JsonKeys.EXTRA_DATA).getString(JsonKeys.AD_ID));
    }

    @Test
    public void logLevelSetByTheAppGatesMessages() {
        // shouldPrintLog on the set level is true for a more severe message and false for a less
        // severe one: at INFO, ERROR prints and DEBUG does not.
        assertTrue(ISAdQualityLogLevel.INFO.shouldPrintLog(ISAdQualityLogLevel.ERROR));
        assertFalse(ISAdQualityLogLevel.INFO.shouldPrintLog(ISAdQualityLogLevel.DEBUG));
        // At ERROR the debug message is dropped; after switching to VERBOSE the next debug message
        // prints, so exactly two matching entries are expected.
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.ERROR);
        AdQualityLogger.error("t", "error at error");
        AdQualityLogger.appDebug("t", "debug at error");
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.VERBOSE);
        AdQualityLogger.appDebug("t", "debug at verbose");
        // The level is process-wide static state, so it is set back to INFO before the logs are
        // read.
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.INFO);
        List<String> printed = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps only this test's messages, which all contain " at ", out of everything else
            // logged by the run.
            if (item.msg.contains(" at ")) {
                printed.add(item.type + " " + item.msg);
            }
        }
        // Each entry is priority plus message, so error logs at Log.ERROR and appDebug at
        // Log.DEBUG.
        assertEquals(Arrays.asList(Log.ERROR + " error at error", Log.DEBUG + " debug at verbose"), printed);
    }

    @Test
    public void segmentSetAfterTheStartReachesTheSegmentReporter() {
        start();
        RuntimeException stop = assertThrows(RuntimeException.class, () -> IronSourceAdQuality.setSegment(new ISAdQualitySegment()));
        // it stops at the reporter's own hidden event name, not in the registry
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(at -> at.getClassName().equals(SegmentReporter.class.getName())));
    }

    @Test
    public void onlineFollowsThePlatformsActiveNetwork() {
        SdkRegistryOwner owner = start();
        // Robolectric's connectivity shadow starts with an active network, so isOnline is true
        // until that network info is cleared.
        assertTrue(ServiceLocator.getInstance().isOnline());
        ConnectivityManager connectivity = (ConnectivityManager) SdkRegistry.getContext(owner.registry)
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(ServiceLocator.getInstance().isOnline());
    }

    @Test
    public void loadStatusCallbacksAreAddedFiredAndRemoved() {
        // One task named net moves through several status changes while heard records each
        // callback in order.
        TaskRegistry registry = new TaskRegistry();
        registry.addTask("net");
        Task.ErrorCallback onError = (name, result) -> heard.add("error " + name);
        registry.tasks.get("net").addErrorCallback(onError);
        // The result callback records "name result"; as the expected list shows, it fires on
        // SKIPPED, REJECTED and EXCEPTION but not on LOADING.
        ThreadUtils.runOnMainThread(new TaskRunner(registry, "net", (name, result) -> heard.add(name + " " + result), false));
        // The success listener fires once, after the skipped result and before the rejected one.
        ThreadUtils.runOnMainThread(new AddListenerTask(registry, "net", name -> heard.add("success " + name)));
        ThreadUtils.runOnMainThread(new StatusTask(registry, "net", ConnectorEvent.Status.LOADING));
        // LOADING keeps the registry busy; SKIPPED settles it and stores "skipped" as the task's
        // result.
        assertFalse(registry.isIdle());
        ThreadUtils.runOnMainThread(new StatusTask(registry, "net", ConnectorEvent.Status.SKIPPED));
        assertTrue(registry.isIdle());
        assertEquals("skipped", registry.getResult("net"));
        ThreadUtils.runOnMainThread(new StatusTask(registry, "net", ConnectorEvent.Status.REJECTED));
        // The error callback has fired once on REJECTED; after it is removed, the EXCEPTION
        // failure reaches only the result callback.
        ThreadUtils.runOnMainThread(new RemoveListenerTask(registry, "net", onError));
        ThreadUtils.runOnMainThread(new FailureTask(registry, "net", ConnectorEvent.Failure.EXCEPTION));
        assertEquals(Arrays.asList("net skipped", "success net", "net rejected", "error net", "net exception"), heard);
        // ClearTask drops every task, so getResult returns null for the former name.
        ThreadUtils.runOnMainThread(new ClearTask(registry));
        assertNull(registry.getResult("net"));
    }

    @Test
    public void patternHelpers() throws Exception {
        // findAll returns each match's text when the pattern has no groups; with groups, it
        // returns each group in order across all matches, with null for a group that did not take
        // part (k2 has no value).
        assertEquals(Arrays.asList("12", "3"), RegexUtils.findAll("a12b3", "\\d+"));
        assertEquals(Arrays.asList("k", "v", "k2", null), RegexUtils.findAll("k=v;k2", "(\\w+)(?:=(\\w+))?"));
        // findFirst returns group 1 of the first match, or null when nothing matches.
        assertEquals("v", RegexUtils.findFirst("k=v", "=(\\w)", false));
        assertNull(RegexUtils.findFirst("abc", "\\d", false));
        JSONArray patterns = new JSONArray().put("x(\\d)").put("y(\\d)");
        // Patterns are applied in array order, not by position in the text: x(\d) gives 1 before
        // y(\d) gives 2, although y2 comes first.
        assertEquals(Arrays.asList("1", "2"), RegexUtils.findAllInArray("y2x1", patterns));
        assertEquals("1", RegexUtils.findFirstInArray("y2x1", patterns, false));
        // removeSuffix strips the trailing ".js"; isLengthWithin is true for 1 to max characters,
        // so 3 passes while 4 and the empty string fail.
        assertEquals("file", RegexUtils.removeSuffix("file.js", ".js"));
        assertTrue(RegexUtils.isLengthWithin("abc", 3));
        assertFalse(RegexUtils.isLengthWithin("abcd", 3));
        assertFalse(RegexUtils.isLengthWithin("", 3));
    }
}
