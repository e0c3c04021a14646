/*
 * Runs a unit of work as a Runnable. Subclasses supply execute(), and any throwable it raises is
 * caught and handed to reportError. reportError forwards the runtime class name and the throwable
 * to Logger and DebugLog. Anything thrown while reporting is swallowed, so run() never lets an
 * exception reach the thread that runs the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BaseTask implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            // The inner try keeps a failure inside reporting from escaping run and killing the
            // worker thread.
            try {
                reportError(throwable);
            } catch (Throwable ignored) {
            }
            return;
        }
    }

    /**
     * getClass().getName() gives the concrete subclass name, not BaseTask. Each message text is a
     * decoded prefix or suffix joined with that name. reportError is public and not final, so
     * subclasses may override it.
     */
    public void reportError(Throwable throwable) {
        // Each key is a constant plus a platform value shifted right by 16 or more bits; any
        // platform value below 65536 shifts to 0 and leaves just the constant.
        Logger.report(decodeText("", (ViewConfiguration.getPressedStateDuration() >> 16) + 29789).intern(), (new StringBuilder()).append(decodeText("", (android.os.Process.myPid() >> 22) + 9839).intern()).append(getClass().getName()).toString(), (new StringBuilder()).append(decodeText("", (52237 - ExpandableListView.getPackedPositionType(0L))).intern()).append(getClass().getName()).append(decodeText("", (36761 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern()).toString(), throwable);
        DebugLog.warn(decodeText("", (Color.rgb(0, 0, 0) + 16807005)).intern(), (new StringBuilder()).append(decodeText("", 9839 - TextUtils.getOffsetBefore("", 0)).intern()).append(getClass().getName()).toString
                ());
        DebugLog.warn(decodeText("", (29789 + View.combineMeasuredStates(0, 0))).intern(), decodeText("", 3359 + (ViewConfiguration.getEdgeSlop() >> 16)).intern(), throwable);
    }

    public abstract void execute() throws Exception;

    private static long seed;

    /**
     * Output has the same length as the input. Each char is XORed with its position times key and
     * with the low 16 bits of seed. Index and key live in static fields of XorCipherState, so the
     * lock stops concurrent callers from overwriting each other's loop state.
     */
    private static String decodeText(String encoded, int key) {
        char chars[] = null;
        if (encoded != null) {
            chars = encoded.toCharArray();
        }
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            int length = chars.length;
            char result[] = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                result[XorCipherState.index] =
                        (char) (chars[XorCipherState.index] ^ (XorCipherState.index * XorCipherState.key) ^ seed);
                XorCipherState.index++;
            }
            return new String(result);
        }
    }

    static {
        seed = 4042940338183979376L;
    }
}
