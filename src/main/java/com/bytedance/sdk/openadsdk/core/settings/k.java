package com.bytedance.sdk.openadsdk.core.settings;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.o;

/** The SDK's stored settings. */
public class k {
    /** Whether clicks are handled: the stored "click_enabled" setting, true when unset or before start. */
    public static boolean a() {
        Context context = o.a();
        // With no context yet, clicks count as enabled, the same as when the preference is unset.
        return context == null
                || context.getSharedPreferences("ad_sdk_settings", Context.MODE_PRIVATE).getBoolean("click_enabled", true);
    }
}
