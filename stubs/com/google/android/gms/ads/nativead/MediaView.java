// Stands in for the ads service's media view: shows the ad's first image with the chosen scale type.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Shows only the first image; the real MediaView also plays video from the ad's media content.
     */
    void show(NativeAd ad) {
        removeAllViews();
        if (ad.getImages().isEmpty()) {
            return;
        }
        final ImageView image = new ImageView(getContext());
        image.setScaleType(scaleType);
        image.setImageDrawable(ad.getImages().get(0).getDrawable());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
