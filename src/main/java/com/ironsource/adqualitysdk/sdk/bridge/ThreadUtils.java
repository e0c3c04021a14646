/*
 * Runs work on Android's main looper or on one lazily created background HandlerThread, and builds
 * the warning text for failures through a private char-shifting decoder. The main Handler exists
 * from class load, while the background Handler is created on first demand inside a synchronized
 * getter that every background post goes through. Post methods catch only Error, log a warning and
 * return normally, so callers never see such a failure. All decoder calls serialize on a shared
 * lock because its loop counters live in static fields of CipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ThreadUtils {
    /**
     * Created during class initialization, so the main looper must already exist when this class
     * is first used.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until getBackgroundHandler succeeds; it is read and written only inside that
     * synchronized method.
     */
    private static Handler backgroundHandler;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Runs inline when the caller is already on the main looper, so the task has finished before
     * this returns; otherwise it only queues the task.
     */
    public static void runOnMainThread(SafeTask runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            postToMain(runnable);
        }
    }

    /**
     * Always queues, even from the main thread, so the task runs after the current message and any
     * earlier posts.
     */
    public static void postToMain(SafeTask runnable) {
        try {
            getMainHandler().post(runnable);
        } catch (Error err) {
            AdQualityLogger.warn(decodeString((ViewConfiguration.getScrollFriction() > 0 ? 1 : (ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)) + 3, "", -16777122 - Color.rgb(0, 0, 0), false, 13 - (android.os.Process.getElapsedCpuTime() < 0 ? -1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1))).intern(), decodeString(MotionEvent.axisFromString("") + 10, "", 91 - TextUtils.indexOf("", '0', 0, 0), true, 29 - View.combineMeasuredStates(0, 0)).intern(), false);
        }
    }

    /**
     * The delay is in milliseconds, measured on the uptime clock the Handler uses for postDelayed.
     */
    public static void postDelayedToMain(SafeTask runnable, long time) {
        try {
            getMainHandler().postDelayed(runnable, time);
        } catch (Error err) {
            AdQualityLogger.warn(decodeString((SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1)) + 3, "", 94 - (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)), false, 12 - TextUtils.getOffsetBefore("", 0)).intern(), decodeString(11 + (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)), "", 93 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false, 37 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), false);
        }
    }

    // Moves work off the main thread; when already on a background thread it runs directly.
    public static void runOrPostToBackground(SafeTask runnable) {
        if (isOnMainThread()) {
            try {
                getBackgroundHandler().post(runnable);
            } catch (Error e) {
                AdQualityLogger.warn(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 4, "", 94 - TextUtils.indexOf("", ""), false, View.resolveSizeAndState(0, 0, 0) + 12).intern(), decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10, "", 96 - TextUtils.indexOf("", "", 0), true, 36 - KeyEvent.getDeadChar(0, 0)).intern(), false);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Unlike runOrPostToBackground, this always queues, keeping FIFO order with other background
     * posts even when called from the background thread.
     */
    public static void postToBackground(SafeTask runnable) {
        try {
            getBackgroundHandler().post(runnable);
        } catch (Error e) {
            AdQualityLogger.warn(decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 4, "", Drawable.resolveOpacity(0, 0) + 94, false, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12).intern(), decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 10, "", 96 - TextUtils.getOffsetAfter("", 0), true, 36 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), false);
        }
    }

    public static void postDelayedToBackground(SafeTask runnable, long time) {
        try {
            getBackgroundHandler().postDelayed(runnable, time);
        } catch (Error e) {
            AdQualityLogger.warn(decodeString(4 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 94, false, KeyEvent.normalizeMetaState(0) + 12).intern(), decodeString(TextUtils.getTrimmedLength("") + 10, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 96, true, 36 - View.getDefaultSize(0, 0)).intern(), false);
        }

    }

    /**
     * The synchronized modifier keeps concurrent first callers from creating two threads. If every
     * attempt fails, this returns null and the next call tries again with a new HandlerThread.
     */
    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            try {
                HandlerThread thread = new HandlerThread(decodeString(9 - View.combineMeasuredStates(0, 0), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 88, true, 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());

                // Up to three tries; the first start that yields a Handler returns at once.
                for (int startAttemptCounter = 1; startAttemptCounter <= 3; startAttemptCounter++) {
                    try {
                        thread.start();
                        // getLooper waits until the started thread has prepared its looper, so the
                        // Handler is bound to that thread.
                        backgroundHandler = new Handler(thread.getLooper());
                        return backgroundHandler;
                    } catch (Error errStart) {
                        AdQualityLogger.warn(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 4, "", (AudioTrack.getMaxVolume() > 0 ? 1 : (AudioTrack.getMaxVolume() == 0 ? 0 : -1)) + 93, false, 11 - TextUtils.indexOf("", '0')).intern(), decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19, "", 92 - (PointF.length(0.0F, 0.0F) > 0 ? 1 : (PointF.length(0.0F, 0.0F) == 0 ? 0 : -1)), false, View.combineMeasuredStates(0, 0) + 48).intern(), true);
                    }
                }
            } catch (Error errNew) {
                AdQualityLogger.warn(decodeString(4 - (android.os.Process.myTid() >> 22), "", ExpandableListView.getPackedPositionType(0L) + 94, false, 12 - Color.blue(0)).intern(), decodeString(12 - Color.argb(0, 0, 0, 0), "", ImageFormat.getBitsPerPixel(0) + 96, false, 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), true);
            }
        }
        return backgroundHandler;
    }

    /**
     * A thread that never prepared a looper gets null from myLooper, which never equals the main
     * looper, so it counts as off the main thread.
     */
    private static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Shifts every char by offset minus decodeKey, rotates left by rotation positions and optionally reverses the result.
    private static String decodeString(int rotation, String str, int offset, boolean reverse, int size) {
        char[] inputString = str != null ? str.toCharArray() : null;
        // The index, value and shift fields are static and shared, so without this lock two
        // threads could step on each other's loop counters.
        synchronized (CipherState.lock) {
            char[] outputString = new char[size];
            CipherState.index = 0;
            while (CipherState.index < size) {
                CipherState.value = inputString[CipherState.index];
                outputString[CipherState.index] = (char) (CipherState.value + offset);
                outputString[CipherState.index] -= decodeKey;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] tmp = new char[size];
                System.arraycopy(outputString, 0, tmp, 0, size);
                System.arraycopy(tmp, 0, outputString, size - CipherState.shift, CipherState.shift);
                System.arraycopy(tmp, CipherState.shift, outputString, 0, size - CipherState.shift);
            }
            // Reversal runs after rotation, so swapping these two blocks changes the result.
            if (reverse) {
                char[] reversed = new char[size];
                CipherState.index = 0;
                while (CipherState.index < size) {
                    reversed[CipherState.index] = outputString[size - CipherState.index - 1];
                    CipherState.index++;
                }
                outputString = reversed;
            }
            return new String(outputString);
        }
    }

    /**
     * Called by the static block during class initialization, so the key is set before any
     * decodeString call can run.
     */
    static void initDecodeKey() {
        decodeKey = 0;
    }

    /**
     * Subtracted from every char after the offset is added.
     */
    private static int decodeKey;

    static { initDecodeKey(); }
}
