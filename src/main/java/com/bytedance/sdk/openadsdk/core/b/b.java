package com.bytedance.sdk.openadsdk.core.b;

import android.view.View;

public class b {
    /** Whether the view is a click target: it handles clicks itself. */
    public static boolean c(View view) {
        // Only a listener set on this view itself counts; a clickable parent does not make this
        // true.
        return view.hasOnClickListeners();
    }
}
