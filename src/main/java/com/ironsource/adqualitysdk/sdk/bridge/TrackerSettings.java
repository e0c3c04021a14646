package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public class TrackerSettings {

    // A view is tracked while it is shown on screen.
    public boolean isEnabled(View view) {
        // isShown also needs every ancestor visible and the view attached to a window.
        return view != null && view.isShown();
    }
}
