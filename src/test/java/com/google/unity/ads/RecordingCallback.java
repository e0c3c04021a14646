package com.google.unity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events the ad classes report, in order, as short words. */
public class RecordingCallback implements UnityNativeAdCallback {
    /**
     * Entries are appended on whichever thread calls back. ArrayList is not synchronized, so read
     * the list only after the calls are done.
     */
    public final List<String> events = new ArrayList<>();

    @Override public void onNativeAdLoaded() { events.add("loaded"); }
    @Override public void onNativeAdFailedToLoad(LoadAdError error) { events.add("failedToLoad: " + error); }
    @Override public void onAdOpened() { events.add("opened"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAdFailedToShow() { events.add("failedToShow"); }
    @Override public void onAdDestroyed() { events.add("destroyed"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdImpression() { events.add("impression"); }
    /**
     * For example, precision 1, micros 2500000 and "USD" record "paid 1 2500000 USD".
     */
    @Override public void onPaidEvent(int valuePrecision, long valueMicros, String currencyCode) {
        events.add("paid " + valuePrecision + " " + valueMicros + " " + currencyCode);
    }
    /**
     * The prefix differs from the LoadAdError overload, so the two failure paths stay apart in the
     * list.
     */
    @Override public void onNativeAdFailedToLoad(AdError error) { events.add("failedToLoad(AdError): " + error); }
    @Override public void onViewUpdated() { events.add("viewUpdated"); }
}
