// Stands in for the ads service's native ad: assets set up by the example or a test, events to the loader's listener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete with public asset fields, unlike Google's abstract NativeAd, whose assets come from the
 * served ad.
 */
public class NativeAd {
    public String headline;
    public String body;
    public String callToAction;
    public Double starRating;
    public String store;
    public String price;
    public Image icon;
    public List<Image> images = new ArrayList<>();
    public MediaContent mediaContent;
    /** Handed on to the paid event listener when the impression is reported. */
    public AdValue paidValue;

    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionReported;
    private boolean destroyed;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public String getPrice() {
        return price;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** Set by the loader that served the ad. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Releases the ad: it reports nothing more. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        onPaidEventListener = null;
    }

    /** One impression per ad, however often it is bound to a view; it brings the paid value. */
    void reportImpression() {
        if (destroyed || impressionReported) {
            return;
        }
        impressionReported = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null && paidValue != null) {
            onPaidEventListener.onPaidEvent(paidValue);
        }
    }

    void reportClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
