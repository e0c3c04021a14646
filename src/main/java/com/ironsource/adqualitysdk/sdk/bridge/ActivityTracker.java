/*
 * Tracks which activity is current and whether the app is in the foreground, and passes lifecycle
 * events on to registered listeners. getInstance builds one tracker on first use: LifecycleTracker
 * on ICE_CREAM_SANDWICH and later, which registers for Application activity callbacks once init
 * supplies an Application, and LegacyTracker otherwise, which keeps only a Context and asks
 * ActivityManager about running processes. Both listener sets live in the base class under its
 * monitor and are copied before each dispatch, so callbacks run outside the lock and a listener
 * may add or remove listeners while being called. Foreground and background transitions come from
 * a weak map of started activities combined with the configChanging flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker {

    /**
     * Created lazily by getInstance; access is synchronized on the class, so only one tracker is
     * ever built.
     */
    private static ActivityTracker instance;

    /**
     * Receives per-activity lifecycle events plus foreground and background transitions; being a
     * HashSet, registering the same listener twice has no extra effect.
     */
    private Set<ActivityListener> listeners = new HashSet();
    /**
     * Receive only resume and pause notifications, and are called before the ActivityListener set
     * in each of those dispatches.
     */
    private Set<Listener> stateListeners = new HashSet<>();

    /**
     * Callback with no activity argument, for code that only needs resume and pause.
     */
    public interface Listener {
        void onResumed();

        void onPaused();
    }

    /**
     * Set from Activity.isChangingConfigurations in onActivityStopped and read in
     * onActivityStarted, so a stop and start pair caused by a configuration change is not reported
     * as leaving and re-entering the foreground.
     */
    boolean configChanging = false;

    /**
     * The subclass is chosen once by SDK level, because Application.ActivityLifecycleCallbacks
     * only exist from ICE_CREAM_SANDWICH on.
     */
    public synchronized static ActivityTracker getInstance() {
        if (instance == null) {
            instance = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new LifecycleTracker() : new LegacyTracker());
        }
        return instance;
    }

    /**
     * LifecycleTracker acts only on the first call, while LegacyTracker replaces its stored
     * context on every call.
     */
    public abstract void init(Application application, Activity activity);
    public abstract Activity getCurrentActivity();
    public abstract boolean isForeground();

    public final synchronized void addListener(ActivityListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(ActivityListener listener) {
        listeners.remove(listener);
    }

    public final synchronized void addListener(Listener listener) {
        stateListeners.add(listener);
    }

    /**
     * Returns a snapshot copy, so callers iterate without holding the lock and are unaffected by
     * concurrent add or remove calls.
     */
    protected final synchronized List<ActivityListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    final synchronized List<Listener> getStateListeners() {
        return new ArrayList<>(stateListeners);
    }

    /**
     * Holds the current activity and the application weakly, so the tracker does not keep them
     * from being garbage collected.
     */
    static final class LifecycleTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {

        private WeakReference<Activity> currentActivity;
        private WeakReference<Application> application;
        /**
         * Keys are activities between onActivityStarted and onActivityStopped, and the WeakHashMap
         * drops an entry if its activity is collected without a stop. The map's size decides
         * isForeground: with two started activities, one stop still leaves the app in front.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();

        private LifecycleTracker() {
        }

        @Override
        public final void init(Application application, Activity activity) {
            synchronized (this) {
                // Only the first init stores the application and registers callbacks, so callbacks
                // are never registered twice. The application must not be null, since
                // registerActivityLifecycleCallbacks is called on it.
                if (this.application == null) {
                    this.application = new WeakReference(application);
                    // An activity passed in is already running before registration, so it is
                    // seeded as current and started; without this, isForeground would stay false
                    // until the next start callback.
                    if (activity != null) {
                        setCurrentActivity(activity);
                        // Monitors are reentrant, so taking this lock again inside the outer block
                        // does not block.
                        synchronized (this) {
                            this.startedActivities.put(activity, Boolean.valueOf(true));
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            Activity activity;
            // Null before any activity has been set, or after the referenced activity has been
            // collected.
            if (!(this.currentActivity != null)) {
                activity = null;
            } else {
                activity = this.currentActivity.get();
            }
            return activity;
        }

        /**
         * Updates the weak reference on the caller's thread, then posts a SetCurrentActivityTask
         * carrying the activity to a background thread.
         */
        private void setCurrentActivity(Activity activity) {
            this.currentActivity = new WeakReference<>(activity);
            ThreadUtils.postToBackground(new SetCurrentActivityTask(activity));
        }

        @Override
        public final synchronized boolean isForeground() {
            return (this.startedActivities.size() > 0);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                Iterator localIterator;
                // State listeners are told before the current activity changes and
                // ActivityListeners after it, so the latter see the resumed activity through
                // getCurrentActivity.
                for (Listener listener : getStateListeners()) {
                    listener.onResumed();
                }
                setCurrentActivity(activity);
                for (localIterator = getListeners().iterator(); localIterator.hasNext(); ) {
                    ((ActivityListener) localIterator.next()).onActivityResumed(activity);
                }
            } catch (Exception localException) {
                // An exception from any listener is logged and swallowed, so it does not propagate
                // into the platform's lifecycle dispatch; the remaining listeners in that loop are
                // skipped.
                Logger.log(decrypt("", 30 + Color.blue(0)).intern(),
                        decrypt(
                                "",
                                26 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ).intern(),
                        localException, false
                );
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                Iterator localIterator;
                // Pause does not clear the current activity, so it keeps pointing at the paused
                // activity until another one resumes.
                for (Listener listener : getStateListeners()) {
                    listener.onPaused();
                }
                for (localIterator = getListeners().iterator(); localIterator.hasNext(); ) {
                    ((ActivityListener) localIterator.next()).onActivityPaused(activity);
                }
            } catch (Exception localException) {
                Logger.log(decrypt(
                        "",
                        30 + ExpandableListView.getPackedPositionType(0L)).intern(),
                        decrypt(
                                "",
                                25 + TextUtils.indexOf("", "", 0)).intern(),
                        localException,
                        false
                );
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                // Locks the class rather than this and calls notifyAll on it, which wakes any
                // thread waiting on ActivityTracker.class once the first activity is known. Only
                // the first created activity is taken here; later ones become current on resume.
                synchronized (ActivityTracker.class) {
                    if (this.currentActivity == null) {
                        setCurrentActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception localException) {
                Logger.log(decrypt(
                        "",
                        31 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)).intern(),
                        decrypt(
                                "",
                                26 + Color.alpha(0)).intern(),
                        localException,
                        false
                );
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // Fills the current activity only if none was ever set; after that,
                // onActivityResumed keeps it up to date.
                if (this.currentActivity == null) {
                    setCurrentActivity(activity);
                }
                synchronized (this) {
                    this.startedActivities.put(activity, Boolean.valueOf(true));
                }
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                // An activity whose local class name equals the decoded name is still added to the
                // started map but never triggers foreground detection.
                if (!activity.getLocalClassName().equals(decrypt(
                        "",
                        44 + ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    synchronized (this) {
                        boolean enteredForeground;
                        // A size of 1 means this start took the map from empty to one entry.
                        // Example: after a rotation, the stop leaves size 0 with configChanging
                        // true, and the following start sees size 1 but raises no foreground
                        // event.
                        if ((this.startedActivities.size() == 1) && (!this.configChanging)) {
                            enteredForeground = true;
                        } else {
                            enteredForeground = false;
                        }
                        if (enteredForeground) {
                            this.notifyForeground(activity);
                        }
                    }
                }
            } catch (Exception localException) {
                Logger.log(decrypt(
                        "",
                        30 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                        decrypt(
                                "",
                                25 + (SystemClock.currentThreadTimeMillis() < -1L ? -1 : SystemClock.currentThreadTimeMillis() == -1L ? 0 : 1)).intern(),
                        localException,
                        false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
                // Stored before the removal, so the start that follows a configuration change can
                // read it.
                this.configChanging = activity.isChangingConfigurations();
                // A value of -1 means no tracked activity was removed, so no background event can
                // fire.
                int remaining = -1;
                synchronized (this) {
                    // An activity with the excluded name is not removed here, so its entry stays
                    // in the map until the WeakHashMap drops it.
                    if ((this.startedActivities.containsKey(activity)) && (!activity.getLocalClassName().equals(decrypt(
                            "", 43 - Drawable.resolveOpacity(0, 0)).intern()))) {
                        this.startedActivities.remove(activity);
                        remaining = this.startedActivities.size();
                    }
                }
                boolean enteredBackground;
                // Background is reported only when this stop removed the last started activity and
                // no configuration change is under way. Example: two started activities with one
                // stopped give remaining 1, so no event is raised.
                if ((remaining >= 0) && (remaining == 0) && (!this.configChanging)) {
                    enteredBackground = true;
                } else {
                    enteredBackground = false;
                }
                if (enteredBackground) {
                    this.notifyBackground(activity);
                }
            } catch (Exception localException) {
                Logger.log(
                        decrypt("",
                                30 - (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1)).intern(),
                        decrypt("",
                                26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                        localException,
                        false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            try {
                Iterator localIterator;
                for (localIterator = getListeners().iterator(); localIterator.hasNext(); ) {
                    ((ActivityListener) localIterator.next()).onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception localException) {
                Logger.log(decrypt(
                        "",
                        30 + Color.blue(0)).intern(),
                        decrypt(
                                "",
                                36 - KeyEvent.normalizeMetaState(0)).intern(),
                        localException,
                        false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                Iterator localIterator;
                for (localIterator = getListeners().iterator(); localIterator.hasNext(); ) {
                    ((ActivityListener) localIterator.next()).onActivityDestroyed(activity);
                }
            } catch (Exception localException) {
                Logger.log(decrypt(
                        "",
                        31 + TextUtils.indexOf("", '0')).intern(),
                        decrypt(
                                "",
                                29 + ExpandableListView.getPackedPositionChild(0L)).intern(),
                        localException,
                        false);
            }
        }

        /**
         * Runs on the calling lifecycle thread over a snapshot of listeners, and exceptions reach
         * the calling callback's catch block.
         */
        private void notifyBackground(Activity activity) {
            Iterator localIterator;
            for (localIterator = this.getListeners().iterator(); localIterator.hasNext(); ) {
                ((ActivityListener) localIterator.next()).onBackground(activity);
            }
        }

        /**
         * Called while this is locked, so listeners run with the tracker's monitor held.
         */
        private void notifyForeground(Activity activity) {
            Iterator localIterator;
            for (localIterator = this.getListeners().iterator(); localIterator.hasNext(); ) {
                ((ActivityListener) localIterator.next()).onForeground(activity);
            }
        }

        /**
         * Decodes the characters two at a time, running 16 rounds of shift, add and xor steps with
         * the four static keys. It then keeps the first length characters, so length must not
         * exceed the decoded array size or the String constructor throws.
         */
        private static String decrypt(
                String str, int length) {
            char[] data;
            char[] result;
            if (!(str != null)) {
                data = null;
            } else {
                data = str.toCharArray();
            }
            // CipherState.index is shared static state, so the whole decode must stay inside this
            // lock.
            synchronized (CipherState.lock) {
                result = new char[data.length];
                CipherState.index = 0;
                char[] block = new char[2];
                while (CipherState.index < data.length) {
                    block[0] = data[CipherState.index];
                    block[1] = data[(CipherState.index + 1)];

                    int encryptionKey = 58224;
                    int cycleCount = 16;
                    int delta = 40503;

                    int offset = encryptionKey;
                    int count = 0;
                    while (count < cycleCount) {
                        block[1] -= (offset + block[0] ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyB);
                        block[0] -= (offset + block[1] ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyC);
                        // The offset falls by delta each round, so each of the 16 rounds uses a
                        // different value. Compound assignment narrows back to char, so all
                        // arithmetic wraps modulo 65536.
                        offset -= delta;
                        count++;
                    }

                    result[CipherState.index] = block[0];
                    result[(CipherState.index + 1)] = block[1];
                    CipherState.index += 2;
                }
                str = new String(result, 0, length);
            }
            return str;
        }

        /**
         * Round keys read by decrypt; changing any of them changes every decoded string.
         */
        private static char keyA = '\ud912';
        private static char keyB = '\uebc8';
        private static char keyC = '\u56c8';
        private static char keyD = '\ub243';
    }

    /**
     * Used below ICE_CREAM_SANDWICH, where no lifecycle callbacks exist, so it cannot know the
     * current activity and never sends listener events.
     */
    static final class LegacyTracker extends ActivityTracker {

        private Context context;

        private LegacyTracker() {
        }

        @Override
        public final synchronized void init(Application application, Activity activity) {
            if (application != null) {
                context = application.getApplicationContext();
                return;
            }
            if (activity != null) {
                context = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {

            // Always null, because without lifecycle callbacks the current activity cannot be
            // learned.
            return null;
        }

        @Override
        public final boolean isForeground() {
            // The context must have been set by init first. The app counts as foreground only if a
            // running process whose name equals the package name has IMPORTANCE_FOREGROUND, so
            // processes with other names do not count.
            List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) context.getSystemService(decrypt(
                    "",
                    -TextUtils.indexOf("", 'h')).intern())).getRunningAppProcesses();
            // getRunningAppProcesses may return null, which is treated as not being in the
            // foreground.
            if (processInfos == null) {
                return false;
            }
            String pkgName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(pkgName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Has XorState build a buffer from the key, the data and decryptKey. It then xors each
         * character from position 4 on with one of the first four characters and with its position
         * times the key, and returns everything after those four.
         */
        private static String decrypt(
                String str, int decryptKey) {
            char[] data;
            char[] output1;
            String result;
            if (!(str != null)) {
                data = null;
            } else {
                data = str.toCharArray();
            }
            synchronized (XorState.lock) {
                output1 = XorState.buildBuffer(key, data, decryptKey);
                XorState.index = 4;
                while (XorState.index < output1.length) {
                    XorState.offset = (XorState.index - 4);
                    // The product of offset and key is a long, and the xor result is truncated to
                    // char; index % 4 cycles through the four leading characters.
                    output1[XorState.index] = ((char) (int) (output1[XorState.index] ^ output1[(XorState.index % 4)] ^ XorState.offset * key));
                    XorState.index += 1;
                }
                result = new String(output1, 4, output1.length - 4);
            }
            return result;
        }

        /**
         * Seed used both to build the buffer and in the per-position xor; changing it changes
         * every decoded string.
         */
        private static long key = 5015835329214827481L;
    }
}
