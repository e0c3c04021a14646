/*
 * Told when a root view is attached and when it is detached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewListener {
    void onAttached(View v);

    void onDetached(View v);
}
