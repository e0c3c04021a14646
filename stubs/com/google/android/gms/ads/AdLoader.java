// Stands in for the ads service's loader: serves native ads from a source the example or a test sets up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.function.Function;

public class AdLoader {
    /**
     * Static and shared by every loader; Google's AdLoader has no such hook and fetches ads over
     * the network.
     */
    private static Function<String, NativeAd> source = adUnitId -> null;

    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        onLoaded = builder.onLoaded;
        adListener = builder.adListener;
    }

    /** Where loads take their ads from: a new ad for a unit id, or null when it has none. */
    public static void setSource(Function<String, NativeAd> source) {
        AdLoader.source = source;
    }

    /** Answers later on the main thread, with the source's ad or with a load error. */
    public void loadAd(AdRequest adRequest) {
        new Handler(context.getMainLooper()).post(() -> {
            final NativeAd ad = source.apply(adUnitId);
            if (ad == null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad for unit " + adUnitId));
                return;
            }
            ad.setAdListener(adListener);
            onLoaded.onNativeAdLoaded(ad);
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /** The stand-in draws no AdChoices mark and has no custom mute, so the options change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
