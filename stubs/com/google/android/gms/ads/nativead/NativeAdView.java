// Stands in for the ads service's native ad view: reports the impression and turns clicks on the registered asset views into onAdClicked.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(NativeAd ad) {
        if (mediaView != null) {
            mediaView.show(ad);
        }
        // Only these four views take clicks here; the real NativeAdView also registers icon,
        // price, store and other asset views.
        for (View asset : new View[]{headlineView, bodyView, callToActionView, mediaView}) {
            if (asset != null) {
                asset.setOnClickListener(v -> ad.reportClick());
            }
        }
        ad.reportImpression();
    }
}
