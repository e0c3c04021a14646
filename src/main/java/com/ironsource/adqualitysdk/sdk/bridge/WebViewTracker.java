/*
 * Finds views of a configured class in the current activity and, for each one, either gives every
 * qualifying WebView under it a script handler or reports the view through the inherited tracking
 * calls. A shared view observer tells the tracker when views attach, and each attached view gets a
 * layout listener that starts a search on every layout change. The search runs on a background
 * thread. Its result is handed back to the main thread, where each match is processed. Three weak
 * maps record the handlers, the views already processed and the views that carry the listener, so
 * collected views drop out on their own. The constructor sets the config and then installs the
 * listeners, and release takes the listeners off again.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends WebViewCommands {

    /**
     * XORed, multiplied by the character position, into every character that decryptString
     * produces.
     */
    private static long cipherKey = 2792699459080499860L;

    /**
     * decodeSeed, decodeKey and decodeMask are all XORed into each character that decode writes.
     */
    private static long decodeSeed;

    private static int decodeKey = 1693282393;

    private static char decodeMask;

    /**
     * Must be the same instance in installListeners and release, because the observer removes a
     * listener by identity.
     */
    private ViewListener attachListener;

    /**
     * May be null, and shouldTrack then accepts every view without checking packages.
     */
    private TrackerSettings settings;

    /**
     * Replaced whenever init runs, so each later search and processing pass reads the newest
     * config.
     */
    TrackingConfig config;

    /**
     * Holds the handler created for each WebView; weak keys let a discarded WebView and its
     * handler be collected.
     */
    private final Map<WebView, WebViewHandler> trackedWebViews = new WeakHashMap<>();

    /**
     * Marks views already processed, so that no WebView gets a second handler and the trackKeys
     * branch can tell a first sighting from a repeat.
     */
    private final Map<View, WebViewTracker> viewOwners = new WeakHashMap<>();

    /**
     * Records every view that received layoutListener so that release can detach it from each of
     * them.
     */
    private final Map<View, View.OnLayoutChangeListener> viewListeners = new WeakHashMap<>();

    /**
     * One listener instance is shared by all views, so adding and removing it by identity works.
     */
    private View.OnLayoutChangeListener layoutListener;

    /**
     * Loaded from config.targetClassName on the first trackView call and then cached, so a later
     * init with a different class name does not reload it.
     */
    Class webViewClass;

    /**
     * Reused by every background search and cleared at its start; each result is copied before
     * delivery, so the main-thread pass never sees a later clear.
     */
    final List<View> pendingViews;

    /**
     * init must run before installListeners, so that a layout callback arriving right after
     * registration already reads the parsed config.
     */
    WebViewTracker(JSONObject config, TrackerSettings settings) {
        // Gives config a value with empty lists until init replaces it on the next call.
        this.config = new TrackingConfig();
        this.pendingViews = new ArrayList<>();

        init(config, settings);
        installListeners();
    }

    /**
     * Can be called again later to swap in new settings; the JSON must be non-null, because
     * TrackingConfig calls optString on it.
     */
    final void init(JSONObject params, TrackerSettings settings) {
        this.config = new TrackingConfig(params);
        this.settings = settings;
    }

    /**
     * Wires the view observer to layout changes: attach adds the shared layout listener, detach
     * removes it, and each layout change runs trackView on that view.
     */
    private void installListeners() {
        layoutListener = new View.OnLayoutChangeListener() {

            @Override
            public final void onLayoutChange(final View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {

                // Any throwable is caught and logged with a false flag, so a tracking failure
                // never escapes into the view's layout pass.
                try {
                    trackView(v);
                } catch (Throwable e) {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    ErrorLogger.log(decode("", "", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, (char) (9701 - Gravity.getAbsoluteGravity(0, 0)), "").intern(), decode("", "", Color.alpha(0) - 1498284119, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern(), e, false);
                }
            }
        };

        attachListener = new ViewListener() {
            @Override
            public final void onAttached(View v) {
                // The view and its listener are recorded together so that release can later remove
                // the listener without asking the observer.
                v.addOnLayoutChangeListener(layoutListener);
                viewListeners.put(v, layoutListener);
            }

            @Override
            public final void onDetached(View v) {
                v.removeOnLayoutChangeListener(layoutListener);
                viewListeners.remove(v);
            }
        };

        // From here on every attach reported by the shared observer installs the layout listener.
        ViewObserver.getInstance().addListener(attachListener);
    }

    /**
     * Unregisters from the observer first, so no new view receives the listener while the existing
     * ones are being detached.
     */
    final void release() {
        trackViews(null);
        ViewObserver.getInstance().removeListener(attachListener);

        // Iterates over a snapshot of the keys, because a weak map can lose entries at any moment
        // as views are collected.
        for (View view : new HashSet<>(viewListeners.keySet())) {
            view.removeOnLayoutChangeListener(layoutListener);
        }

        viewListeners.clear();
    }

    /**
     * Returns null for every object passed in.
     */
    @Override
    protected final String tagOf(Object o) {
        return null;
    }

    /**
     * Loads the target class, skips views in ignored activities, and then posts the search to a
     * background thread. For example, with ignoredActivities holding the class name of the
     * activity that contains the target, the method returns before posting anything. A class that
     * cannot be found throws into the catch block, which logs a warning with the class name;
     * webViewClass stays null, so the next call tries the load again.
     */
    public final void trackView(final View target) {
        try {
            if (webViewClass == null) {
                webViewClass = Class.forName(config.targetClassName);
            }

            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            // When no current activity is known, the call does nothing.
            if (activity != null) {
                // Looking up the view's activity is skipped when the ignore list is empty.
                if (!config.ignoredActivities.isEmpty()) {
                    Activity viewActivity = ViewCollector.findActivity(target);
                    if (viewActivity != null && config.ignoredActivities.contains(viewActivity.getClass().getName())) {
                        return;
                    }
                }
                ThreadUtils.postToBackground(new SafeTask() {
                    @Override
                    public void execute() {
                        pendingViews.clear();
                        // Gathers matches below the target and then adds the target itself if it
                        // qualifies, so the view that changed layout can be a match too.
                        collectViews(activity, target, webViewClass, config.deepSearch, config.depths, config.allowedPackages, pendingViews);
                        if (ViewCollector.isTargetView(target, webViewClass, null, config.depths, config.allowedPackages)) {
                            pendingViews.add(target);
                        }

                        // The snapshot decouples the main-thread pass from pendingViews, which the
                        // next background run clears.
                        final List<View> result = new ArrayList<>(pendingViews);

                        // Delivery happens on the main thread, posted when the config asks for it.
                        SafeTask delivery = new SafeTask() {
                            @Override
                            public void execute() {
                                trackViews(result);
                            }
                        };
                        // postDelivery defaults to true when its key is missing from the JSON, so
                        // the posting path is the default.
                        if (config.postDelivery) {
                            ThreadUtils.postToMain(delivery);
                        } else {
                            ThreadUtils.runOnMainThread(delivery);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            AdQualityLogger.warn(decryptString("", Gravity.getAbsoluteGravity(0, 0)).intern(), new StringBuilder().append(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).append(config.targetClassName).append(decryptString("", TextUtils.getCapsMode("", 0, 0)).intern()).append(e.getLocalizedMessage()).toString());
        }
    }

    /**
     * A null list returns at once; otherwise each view is processed in order with the config
     * current at that moment.
     */
    private void trackViews(List<View> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            processView(list.get(i), config);
        }
    }

    /**
     * A non-null target limits the search to that view's subtree, passing false for the flag that
     * comes second after the class; a null target searches the whole activity.
     */
    static <E extends View> void collectViews(final Activity activity, final View target, Class<E> cls, boolean deepSearch, List<Integer> depths, List<String> packages, final List<E> list) {
        if (target != null) {
            ViewCollector.collect(target, cls, false, deepSearch, depths, packages, list);
        } else {
            ViewCollector.collect(activity, cls, deepSearch, depths, packages, list);
        }
    }

    /**
     * Handles one collected view, and only when shouldTrack accepts it. With trackKeys false, the
     * method gathers the WebViews under the view, plus the view itself if it is one, and attaches
     * a new handler to each unowned WebView whose class name starts with trackedClassName. With
     * trackKeys true, it reports the view itself instead.
     */
    private void processView(View view, TrackingConfig trackingConfig) {
        if (shouldTrack(view)) {
            if (!trackingConfig.trackKeys) {
                List<WebView> webViews = new ArrayList<>();
                ViewCollector.collect(view, WebView.class, false, trackingConfig.deepSearch, trackingConfig.depths, trackingConfig.allowedPackages, webViews);
                if (view instanceof WebView) {
                    webViews.add((WebView) view);
                }

                for (WebView webView : webViews) {
                    if (viewOwners.get(webView) == null) {
                        // optString returns an empty string for a missing key, and every name
                        // starts with an empty string, so a config without this key accepts any
                        // WebView class.
                        if (webView.getClass().getName().startsWith(trackingConfig.trackedClassName)) {
                            WebViewHandlerImpl webViewHandlerImpl = new WebViewHandlerImpl();
                            trackedWebViews.put(webView, webViewHandlerImpl);
                            List<String> prefixes;
                            // An empty prefix setting passes null to the handler instead of a
                            // list.
                            if (!TextUtils.isEmpty(trackingConfig.pageLoadPrefixes)) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                prefixes = Arrays.asList(trackingConfig.pageLoadPrefixes.split(decryptString("", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern()));
                            } else {
                                prefixes = null;
                            }
                            // The handler is configured before it gets its callback and its view,
                            // and only then is the WebView marked as owned.
                            webViewHandlerImpl.init(trackingConfig.scriptTag, prefixes, trackingConfig.injectionEnabled, trackingConfig.trackNavigation, trackingConfig.includeToken);
                            webViewHandlerImpl.setCallback(createCallback());
                            webViewHandlerImpl.attachView(webView);
                            // The name is the hexadecimal hash code; a hash code of 255 gives
                            // "ff".
                            webViewHandlerImpl.setJsName(Integer.toHexString(webView.hashCode()));
                            // Recording ownership after the handler is attached stops later layout
                            // passes from creating a second handler for the same WebView.
                            viewOwners.put(webView, this);
                        }
                    }
                }
                return;
            }

            // A first sighting records the owner and reports once; later sightings report again
            // only when trackLayout is set.
            if (viewOwners.get(view) == null) {
                viewOwners.put(view, this);
                trackCancel(new JSONObject(), view, null);
            } else if (trackingConfig.trackLayout) {
                trackCancel(new JSONObject(), view, null);
            }
        }
    }

    /**
     * Adapts the handler's untyped callbacks to the inherited typed track methods; each cast
     * expects a WebView as the view and an Activity as the last argument.
     */
    private BaseCallback<WebView, Activity> createCallback() {
        return new Callbacks.TaskListener() {
            @Override
            public final void onStart(JSONObject data, Object view, Object activity) {
                trackStart(data, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onStart(JSONObject data, Object view, Object extra, Object activity) {
                trackStart(data, (WebView) view, extra, (Activity) activity);
            }

            @Override
            public final void onStop(JSONObject data, Object view, Object activity) {
                trackStop(data, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onStop(JSONObject data, Object view, Object extra, Object activity) {
                trackStop(data, (WebView) view, extra, (Activity) activity);
            }

            @Override
            public final void onError(JSONObject data, Object view, Object activity) {
                trackError(data, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onUpdate(JSONObject data, Object view, Object activity) {
                trackUpdate(data, (WebView) view, (Activity) activity);
            }

            @Override
            public final void onUpdate(JSONObject data, Object view, Object extra, Object activity) {
                trackUpdate(data, (WebView) view, extra, (Activity) activity);
            }

            @Override
            public final void onCancel(JSONObject data, Object view, Object activity) {
                trackCancel(data, (WebView) view, (Activity) activity);
            }
        };
    }

    /**
     * With settings present, a view must pass both the package filter and the settings' own check.
     */
    private boolean shouldTrack(View view) {

        return settings == null || (matchesPackage(view, config.trackedPackages) && settings.isEnabled(view));
    }

    /**
     * A null or empty package list matches every view. Otherwise the view's package must start
     * with at least one entry, after that entry is cut to three segments. An entry of five
     * segments is compared only by its first three.
     */
    private static boolean matchesPackage(View view, List<String> packages) {
        if (packages == null || packages.isEmpty()) {
            return true;
        }

        String viewPackage = view.getClass().getPackage().getName();
        Iterator<String> it = packages.iterator();
        while (it.hasNext()) {
            String pkg = trimPackagePrefix(it.next());
            // Entries that trim to null or empty are skipped, so they never match every package.
            if (!TextUtils.isEmpty(pkg) && viewPackage.startsWith(pkg)) {

                return true;
            }
        }

        return false;
    }

    // Keeps at most the first three segments of the given name.
    private static String trimPackagePrefix(String packageName) {
        // A null or empty name returns null, which matchesPackage skips.
        if (!TextUtils.isEmpty(packageName)) {
            List<String> segments = Arrays.asList(packageName.split(decryptString("", ViewConfiguration.getTapTimeout() >> 16).intern()));
            // Names of three or fewer segments come back unchanged, not rebuilt.
            if (!(segments.size() > 3)) {
                return packageName;
            }

            return TextUtils.join(decryptString("", ((byte) KeyEvent.getModifierMetaStateMask()) + 1).intern(), segments.subList(0, 3));
        }

        return null;
    }

    // Decodes an obfuscated string used by the layout listener.
    private static String decode(String input, String seed, int shift, char mask, String state) {
        // Works on cloned arrays, so the tweaks to the first seed character and the third state
        // character never touch the caller's strings.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        String result;
        // The step index and value live in shared static fields, so calls are serialised on one
        // lock.
        synchronized (MixCipher.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (mask ^ seedCopy[0]);
            stateCopy[2] += (char) shift;
            int length = inputChars.length;
            char[] output = new char[length];
            MixCipher.index = 0;
            while (MixCipher.index < length) {
                // Each step reads the seed slot at index mod 4, derives a new value from it and
                // the state slot two ahead, stores the carry in the state slot three ahead, and
                // replaces that seed slot. The output character is this new seed value XORed with
                // the input character and the three class values.
                int current = (MixCipher.index + 2) % 4;
                int next = (MixCipher.index + 3) % 4;
                MixCipher.value = (char) ((seedCopy[MixCipher.index % 4] * 32718 + stateCopy[current]) % 65535);
                stateCopy[next] = (char) ((seedCopy[next] * 32718 + stateCopy[current]) / 65535);
                seedCopy[next] = MixCipher.value;
                output[MixCipher.index] = (char) (seedCopy[next] ^ inputChars[MixCipher.index] ^ decodeSeed ^ decodeKey ^ decodeMask);
                MixCipher.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string with the class key.
    private static String decryptString(String input, int offset) {
        // prepare builds a buffer whose first four characters act as a key, and only the
        // characters after them are decoded and returned.
        char[] chars = input != null ? input.toCharArray() : null;
        String result;
        synchronized (KeyedCipher.lock) {
            char[] buffer = KeyedCipher.prepare(cipherKey, chars, offset);
            KeyedCipher.index = 4;
            // Character i is XORed with key character i mod 4 and with (i - 4) times cipherKey,
            // cut to 16 bits. For i = 5 that means key slot 1 and multiplier 1.
            while (KeyedCipher.index < buffer.length) {
                KeyedCipher.position = KeyedCipher.index - 4;
                buffer[KeyedCipher.index] = (char) (buffer[KeyedCipher.index] ^ buffer[KeyedCipher.index % 4] ^ KeyedCipher.position * cipherKey);
                KeyedCipher.index++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    /**
     * Holds parsed tracking settings. The list fields start as empty lists so that callers can
     * test them without null checks. Missing string keys read as empty strings and missing boolean
     * keys read as false, except injectionEnabled and postDelivery, which default to true.
     */
    public final class TrackingConfig {

        private String scriptTag;

        private String targetClassName;

        private String pageLoadPrefixes;

        private String trackedClassName;

        private boolean trackNavigation;

        private boolean includeToken;

        private boolean injectionEnabled;

        boolean deepSearch;

        private boolean trackLayout;

        private boolean trackKeys;

        private List<String> ignoredActivities;

        List<String> allowedPackages;

        private List<String> trackedPackages;

        List<Integer> depths;

        boolean postDelivery;

        /**
         * Used until parsed settings arrive; every flag is false and every string is null.
         */
        public TrackingConfig() {
            depths = new ArrayList();
            ignoredActivities = new ArrayList();
            allowedPackages = new ArrayList();
            trackedPackages = new ArrayList();
        }

        /**
         * Each key name is decoded at the point where it is read, and the key names are never
         * stored.
         */
        public TrackingConfig(JSONObject json) {
            ignoredActivities = new ArrayList();
            allowedPackages = new ArrayList();
            trackedPackages = new ArrayList();
            depths = new ArrayList();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            setTargetClassName(json.optString(decryptKeyString(Process.myPid() >> 22, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14).intern()));
            setTrackedClassName(json.optString(decryptIntString(new int[]{}, 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
            setScriptTag(json.optString(decryptKeyString(15 - ExpandableListView.getPackedPositionGroup(0L), (char) (AndroidCharacter.getMirror('0') + 16718), 9 - TextUtils.indexOf("", '0', 0, 0)).intern()));
            setNavigationEnabled(json.optBoolean(decryptKeyString(Gravity.getAbsoluteGravity(0, 0) + 25, (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 16 - (KeyEvent.getMaxKeyCode() >> 16)).intern()));
            json.optBoolean(decryptIntString(new int[]{}, TextUtils.getTrimmedLength("") + 18).intern());
            setPageLoadPrefixes(json.optString(decryptIntString(new int[]{}, View.combineMeasuredStates(0, 0) + 9).intern()));
            setTrackKeys(json.optBoolean(decryptKeyString((KeyEvent.getMaxKeyCode() >> 16) + 41, (char) (-1 - ImageFormat.getBitsPerPixel(0)), 10 - Color.blue(0)).intern()));
            setTrackLayout(json.optBoolean(decryptKeyString(Drawable.resolveOpacity(0, 0) + 51, (char) (10282 - (KeyEvent.getMaxKeyCode() >> 16)), 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            setDeepSearch(json.optBoolean(decryptKeyString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 70, (char) (28328 - TextUtils.indexOf("", '0', 0, 0)), 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()));
            setInjectionEnabled(json.optBoolean(decryptKeyString(TextUtils.indexOf("", "", 0) + 78, (char) KeyEvent.normalizeMetaState(0), Drawable.resolveOpacity(0, 0) + 13).intern(), true));
            setIncludeToken(json.optBoolean(decryptKeyString(TextUtils.indexOf("", "") + 91, (char) (16524 - Color.argb(0, 0, 0, 0)), TextUtils.lastIndexOf("", '0', 0) + 11).intern()));
            setPostDelivery(json.optBoolean(decryptKeyString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 101, (char) (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24).intern(), true));
            // A missing array keeps the empty list assigned above, because the list setters ignore
            // null.
            setDepths(JsonUtils.toList(json.optJSONArray(decryptIntString(new int[]{}, 7 - View.resolveSizeAndState(0, 0, 0)).intern())));
            setIgnoredActivities(JsonUtils.toList(json.optJSONArray(decryptKeyString((View.MeasureSpec.makeMeasureSpec(0, 0) + 125), (char) View.resolveSizeAndState(0, 0, 0), 17 - (byte) KeyEvent.getModifierMetaStateMask()).intern())));
            long elapsedCpuTime = Process.getElapsedCpuTime();
            setAllowedPackages(JsonUtils.toList(json.optJSONArray(decryptIntString(new int[]{}, 14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())));
            setTrackedPackages(JsonUtils.toList(json.optJSONArray(decryptIntString(new int[]{}, AndroidCharacter.getMirror('0') - 35).intern())));
        }

        private TrackingConfig setPageLoadPrefixes(String value) {
            this.pageLoadPrefixes = value;
            return this;
        }

        private TrackingConfig setTargetClassName(String value) {
            this.targetClassName = value;
            return this;
        }

        private TrackingConfig setScriptTag(String value) {
            this.scriptTag = value;
            return this;
        }

        private TrackingConfig setNavigationEnabled(boolean value) {
            this.trackNavigation = value;
            return this;
        }

        private TrackingConfig setTrackedClassName(String value) {
            this.trackedClassName = value;
            return this;
        }

        private TrackingConfig setInjectionEnabled(boolean value) {
            this.injectionEnabled = value;
            return this;
        }

        private TrackingConfig setTrackLayout(boolean value) {
            this.trackLayout = value;
            return this;
        }

        private TrackingConfig setDeepSearch(boolean value) {
            this.deepSearch = value;
            return this;
        }

        private TrackingConfig setIncludeToken(boolean value) {
            this.includeToken = value;
            return this;
        }

        private TrackingConfig setTrackKeys(boolean value) {
            this.trackKeys = value;
            return this;
        }

        private TrackingConfig setPostDelivery(boolean value) {
            this.postDelivery = value;
            return this;
        }

        /**
         * Assigns only a non-null list; the character comparison reduces to a null check.
         */
        private TrackingConfig setDepths(List<Integer> list) {
            if ((list != null ? 'H' : 'G') != 'G') {
                this.depths = list;
            }

            return this;
        }

        /**
         * A null list leaves the empty default in place, so the isEmpty check in trackView never
         * meets null.
         */
        private TrackingConfig setIgnoredActivities(List<String> list) {
            if ((list != null ? '-' : 25) == '-') {
                this.ignoredActivities = list;
            }
            return this;
        }

        /**
         * Same null check: a missing array keeps the empty default list.
         */
        private TrackingConfig setAllowedPackages(List<String> list) {
            if ((list != null ? '?' : '7') == '?') {
                this.allowedPackages = list;
            }

            return this;
        }

        /**
         * A null list keeps the empty default, which matchesPackage treats as matching every
         * package.
         */
        private TrackingConfig setTrackedPackages(List<String> list) {
            if ((list != null ? (char) 20 : ')') == 20) {
                this.trackedPackages = list;
            }

            return this;
        }

        /**
         * Table read by decryptKeyString starting at each caller's offset.
         */
        private static char[] keyChars = new char[0];

        /**
         * Multiplied by the character position and XORed into each character that decryptKeyString
         * produces.
         */
        private static long keyMultiplier = -6644177343145215865L;

        // Decodes a config key from the character table.
        private static String decryptKeyString(int offset, char mask, int length) {
            String result;
            synchronized (CharCipher.lock) {
                char[] chars = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    chars[CharCipher.index] = (char) (keyChars[CharCipher.index + offset] ^ (((long) CharCipher.index) * keyMultiplier) ^ mask);
                    CharCipher.index++;
                }

                result = new String(chars);
            }

            return result;
        }

        /**
         * Subkey table; decryptIntString clones it on each call, so the key schedule never changes
         * the shared copy.
         */
        private static int[] keyInts = new int[0];

        // Decodes a config key from 32-bit blocks.
        private static String decryptIntString(int[] data, int length) {
            String result;
            synchronized (BlockDecoderState.lock) {
                char[] block = new char[4];
                char[] output = new char[data.length << 1];
                int[] subkeys = keyInts.clone();
                BlockDecoderState.index = 0;
                while (BlockDecoderState.index < data.length) {
                    block[0] = (char) (data[BlockDecoderState.index] >> 16);
                    block[1] = (char) data[BlockDecoderState.index];
                    block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
                    block[3] = (char) data[BlockDecoderState.index + 1];
                    BlockDecoderState.left = (block[0] << 16) + block[1];
                    BlockDecoderState.right = (block[2] << 16) + block[3];
                    // The schedule runs both before and after each block, so each pair of ints is
                    // decoded with a different subkey state.
                    BlockDecoderState.keySchedule(subkeys);

                    for (int round = 0; round < 16; round++) {
                        BlockDecoderState.right = BlockDecoderState.mix(BlockDecoderState.left ^= subkeys[round]) ^ BlockDecoderState.right;
                        int swap = BlockDecoderState.left;
                        BlockDecoderState.left = BlockDecoderState.right;
                        BlockDecoderState.right = swap;
                    }

                    int previousLeft = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = previousLeft;
                    BlockDecoderState.right = previousLeft ^ subkeys[16];
                    BlockDecoderState.left ^= subkeys[17];
                    block[0] = (char) (BlockDecoderState.left >>> 16);
                    block[1] = (char) BlockDecoderState.left;
                    block[2] = (char) (BlockDecoderState.right >>> 16);
                    block[3] = (char) BlockDecoderState.right;
                    BlockDecoderState.keySchedule(subkeys);
                    output[BlockDecoderState.index << 1] = block[0];
                    output[(BlockDecoderState.index << 1) + 1] = block[1];
                    output[(BlockDecoderState.index << 1) + 2] = block[2];
                    output[(BlockDecoderState.index << 1) + 3] = block[3];
                    // The index moves two ints per block, which places output at twice the index,
                    // four characters per step.
                    BlockDecoderState.index += 2;
                }

                result = new String(output, 0, length);
            }

            return result;
        }
    }
}
