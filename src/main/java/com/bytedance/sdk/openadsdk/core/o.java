package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.ViewConfiguration;

/** The SDK's context, handed in by the SDK's caller at start, and the platform settings read through it. */
public class o {
    private static Context c;

    /** The context, or null before the caller has handed one in. */
    public static Context a() {
        return c;
    }

    public static void a(Context context) {
        // Keeps the application context rather than the one handed in, so this static field holds
        // no activity alive.
        c = context.getApplicationContext();
    }

    /** The minimum move distance (px) that tells a scroll from a tap. */
    public static int b() {
        // Needs a(Context) to have run first, because c is still null before that.
        return ViewConfiguration.get(c).getScaledTouchSlop();
    }
}
