/*
 * Loads a native ad through the Google Mobile Ads loader and shows it as a full-screen overlay on
 * the activity's content view, reporting each step to an optional UnityNativeAdCallback. loadAd
 * stores the delivered ad in nativeAd, and show must come after that delivery: it picks a layout
 * from layoutType, or from orientation and media aspect ratio, then binds the ad's assets into the
 * inflated view. The close button stays disabled while a background countdown runs, or stays
 * hidden until startCountdown is called when the countdown is manual. Closing, or calling destroy,
 * releases the ad and takes the overlay off the screen.
 */
package com.google.unity.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.DecimalFormat;

import jp.wasabeef.blurry.Blurry;

public class NativeFullScreenAd {
    private final Activity activity;
    private final UnityNativeAdCallback callback;
    private static final String TAG = "NativeFullScreen-Unity";
    /**
     * Built anew by every show call; destroy removes it from android.R.id.content on the UI thread
     * and clears it.
     */
    private FrameLayout adContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private   NativeAd nativeAd;
    private boolean isShow = false;
    private final int countdownDuration;
    private final boolean isManualCountdown;
    /**
     * Both are looked up by show in the inflated layout, and startCountdown does nothing until
     * both are set.
     */
    View closeButtonContainer;
    TextView countdownText;
    /**
     * True while a countdown thread is running, so a repeated startCountdown call only resets the
     * remaining seconds instead of starting a second thread.
     */
    private boolean isCountdown;
    /**
     * Remaining seconds, written both by the countdown thread and by startCountdown.
     */
    private int countdownTimer;
    private String layoutType = "";


    /**
     * Passed unchanged to setAdChoicesPlacement, so these values have to match the SDK's corner
     * codes 0 to 3.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    private final int adsInfoPos;

    /**
     * Top-left AdChoices, an automatic 5-second countdown, and an empty layoutType, which makes
     * getLayout choose by orientation.
     */
    public NativeFullScreenAd(Activity activity, UnityNativeAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.adsInfoPos = ADCHOICES_TOP_LEFT;
        this.countdownDuration =  5; // Default to 5 seconds
        this.isManualCountdown = false;
    }
    /**
     * adsInfoPos is a name such as "top_right" that GetAdChoicePosition maps to a corner code; a
     * null layoutType makes the string switch in getLayout throw, and show reports that as
     * onAdFailedToShow.
     */
    public NativeFullScreenAd(Activity activity, UnityNativeAdCallback callback, boolean isManualCountdown,String adsInfoPos, int countdownDuration, String layoutType) {
        this.activity = activity;
        this.callback = callback;
        this.adsInfoPos = GetAdChoicePosition(adsInfoPos);
        this.countdownDuration = countdownDuration;
        this.isManualCountdown = isManualCountdown;
        this.layoutType = layoutType;
    }
    /**
     * The request runs asynchronously and results come only through the listeners below, so show
     * finds an ad only after onNativeAdLoaded has fired.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // A later load destroys the previous ad before replacing this reference.
                    if (nativeAd != null) nativeAd.destroy();
                    nativeAd = ad;
                    if(callback != null) callback.onNativeAdLoaded();
                    // Attached to each delivered ad, so revenue for every loaded ad reaches the
                    // callback with its precision, micros and currency.
                    nativeAd.setOnPaidEventListener(adValue ->{
                        if(callback != null) callback.onPaidEvent(adValue.getPrecisionType(), adValue.getValueMicros(), adValue.getCurrencyCode());
                        Log.d(TAG, "Paid event triggered: " + adValue.getValueMicros() + " micros in " + adValue.getCurrencyCode());
                    });

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if(callback != null) callback.onNativeAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdImpression() {
                        if(callback !=null) callback.onAdImpression();
                    }
                    @Override
                    public void onAdClicked() {
                        if(callback!=null) callback.onAdClicked();
                    }
                })
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setRequestCustomMuteThisAd(false)
                                .setAdChoicesPlacement(this.adsInfoPos)
                                .build()
                )
                .build()
                .loadAd(adRequest);

    }

    /**
     * Without a held ad this fails at once; otherwise the view is built on the UI thread, where
     * any exception from inflating or binding also ends in onAdFailedToShow instead of
     * propagating.
     */
    public void show() {
        if (nativeAd == null) {

            if(callback != null) callback.onAdFailedToShow();
            Log.e(TAG, "NativeAd is null. Make sure to load the ad before showing it.");
            return;
        }

        activity.runOnUiThread(() -> {
            try {
                adContainer = new FrameLayout(activity);

                adContainer.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                 // Chosen before binding, because landscape selection reads nativeAd's media
                 // content.
                 int layout = getLayout();

                // Inflated without a parent; the cast requires the root of every selectable layout
                // to be a NativeAdView.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
                bindAdView(nativeAd, adView, layout);


                countdownText = adView.findViewById(R.id.countdown_text);
                closeButtonContainer = adView.findViewById(R.id.close_button_container);


                // INVISIBLE keeps the button's space in the layout while hiding it until a manual
                // startCountdown makes it visible.
                if (!isManualCountdown) {
                    startCountdown();
                } else {
                    closeButtonContainer.setVisibility(View.INVISIBLE);
                }

                closeButtonContainer.setOnClickListener(v -> {

                    // Destroys the ad and clears nativeAd, so a later show fails until the next
                    // load.
                    nativeAd.destroy();
                    nativeAd = null;
                    ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(adContainer);
                    isShow = false;
                    if(callback != null) callback.onAdClosed();
                });

                // The container goes onto the content view and is raised with setZ so it draws
                // above sibling views; isShow and onAdOpened are set only after attachment
                // succeeded.
                adContainer.addView(adView);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adContainer);
                adContainer.setZ(200f);
                isShow = true;
                if(callback!=null){
                    callback.onAdOpened();
                }

            }catch (Exception e){
                if(callback !=null) callback.onAdFailedToShow();
            }

        });
    }

    /**
     * Headline, body, call-to-action and media views are used without null checks, so every layout
     * must contain them; icon, rating, store and background are optional. setNativeAd runs last,
     * after every asset view has been registered.
     */
    private void bindAdView(@NonNull NativeAd ad,@NonNull NativeAdView adView, int layout) {

        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
        adView.setHeadlineView(headline);


        TextView body = adView.findViewById(R.id.ad_body);
        // A missing body or call to action hides its view and leaves it unregistered, so that view
        // takes no ad clicks.
        if (ad.getBody() != null) {
            body.setText(ad.getBody());
            adView.setBodyView(body);
        } else {
            body.setVisibility(View.GONE);
        }

        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (ad.getCallToAction() != null) {
            callToAction.setText(ad.getCallToAction());
            adView.setCallToActionView(callToAction);
        } else {
            callToAction.setVisibility(View.GONE);
        }


        MediaView adMedia = adView.findViewById(R.id.ad_media);
         // Only the full-media landscape layout letterboxes images with FIT_CENTER; the others
         // keep the MediaView default scaling.
         if(layout == R.layout.fullscreen_native_ad_layout_landscape_media_full) adMedia.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        adView.setMediaView(adMedia);


        ImageView adIcon = adView.findViewById(R.id.ad_app_icon);
        if(adIcon != null) {
            if (ad.getIcon() != null) {
                adIcon.setVisibility(View.VISIBLE);
                adIcon.setImageDrawable(ad.getIcon().getDrawable());
            } else {
                adView.findViewById(R.id.ad_app_icon).setVisibility(View.GONE);
            }
        }


        TextView adRatingTxt = adView.findViewById(R.id.ad_rating_text);
        if (adRatingTxt != null) {
            // Shown with two decimals, so a rating of 4.5 reads "4.50"; without a rating the
            // layout's own text stays.
            if(ad.getStarRating() != null) adRatingTxt.setText(new DecimalFormat("0.00").format(ad.getStarRating().doubleValue()));

        }

        TextView adStore = adView.findViewById(R.id.ad_store);
        if (adStore != null) {
            if(ad.getStore() != null) adStore.setText(ad.getStore());
        }

        // The first ad image is loaded as a bitmap and blurred with radius 10 at quarter sampling;
        // failures while starting the load, such as an empty image list, are only logged and do
        // not stop the ad from showing.
        try {
            ImageView imageView = adView.findViewById(R.id.background);
            Glide.with(activity)
                    .asBitmap()
                    .load(ad.getImages().get(0).getUri())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {

                                Blurry.with(activity)
                                        .radius(10)
                                        .sampling(4)
                                        .from(resource)
                                        .into(imageView);

                            } catch (Exception e) {
                                Log.e(TAG, "failed to set background " + e.getMessage());

                            }

                        }
                    });

        } catch (Exception e) {
           Log.e(TAG, "Setup background plugin error " + e.getMessage());
        }

        adView.setNativeAd(ad);
    }
    /**
     * The ad is released right away, but the container is removed later on the UI thread, and
     * adContainer is cleared only there.
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            Log.d(TAG, "NativeAd destroyed.");
        }
        if (adContainer != null) {
            activity.runOnUiThread(() -> {
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(adContainer);
                adContainer = null;
            });
        }
    }

    /**
     * Names that are not recognised, such as "center", fall back to top left.
     */
    private int GetAdChoicePosition(String pos){
        switch (pos){
            case "top_left": return ADCHOICES_TOP_LEFT;
            case "top_right": return ADCHOICES_TOP_RIGHT;
            case "bottom_right": return ADCHOICES_BOTTOM_RIGHT;
            case "bottom_left": return ADCHOICES_BOTTOM_LEFT;
        }
        return ADCHOICES_TOP_LEFT;
    }

    /**
     * Enables the close button after countdownDuration seconds. While a countdown is running, a
     * further call only restarts the count from full; otherwise it shows the button dimmed and
     * disabled and starts a new counting thread.
     */
    public void startCountdown(){
        if(closeButtonContainer != null && countdownText != null){
            if(isCountdown){
                countdownTimer = countdownDuration;
            }else{
                closeButtonContainer.setVisibility(View.VISIBLE);
                closeButtonContainer.setEnabled(false);
                closeButtonContainer.setAlpha(0.5f);
                countdownTimer = countdownDuration;
                // Counts off the UI thread and posts each value to the UI thread; with a duration
                // of 5 it shows 5, 4, 3, 2, 1 and then "X", enabling the button after about five
                // seconds.
                Thread countdownThread = new Thread(() -> {
                    try {
                        while (countdownTimer > 0) {
                            activity.runOnUiThread(() -> countdownText.setText(String.valueOf(countdownTimer)));
                            Thread.sleep(1000);
                            countdownTimer--;
                        }
                        activity.runOnUiThread(() -> {
                            countdownText.setText("X");
                            closeButtonContainer.setEnabled(true);
                            closeButtonContainer.setAlpha(1f);
                        });
                        isCountdown = false;
                    } catch (InterruptedException e) {
                        isCountdown = false;
                        Log.e("NativeFullActivity", "Countdown interrupted", e);
                    }
                });
                // Set before the thread starts, so a call that arrives meanwhile takes the reset
                // branch.
                isCountdown = true;
                countdownThread.start();
            }

        }
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * An explicit layoutType value overrides automatic selection. Otherwise portrait uses the
     * portrait layout, and landscape picks by media aspect ratio: below 0.8, meaning taller than
     * wide, gives the portrait-media layout, and anything else the square one.
     */
    private  int getLayout(){
        // Square is also the landscape result when there is no ad or no media content to measure.
        int layout = R.layout.fullscreen_native_ad_layout_landscape_media_square;
        switch (layoutType ){
            case "landscape_1":
                return R.layout.fullscreen_native_ad_layout_landscape_media_full;
            case "landscape_2":
                return R.layout.fullscreen_native_ad_layout_landscape_media_portrait;
            case "landscape_3":
                return R.layout.fullscreen_native_ad_layout_landscape_media_square;
            default:
                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) layout = R.layout.fullscreen_native_ad_layout;
                else {
                    if(nativeAd != null) {
                        MediaContent mediaContent = nativeAd.getMediaContent();

                        if(mediaContent != null){
                            // Video and still media use the same 0.8 threshold: a ratio of 9/16,
                            // about 0.56, picks the portrait-media layout, and 16/9 picks the
                            // square one.
                            if(mediaContent.hasVideoContent()) {
                                Log.d(TAG, "Has return video content, aspect ratio: " + mediaContent.getAspectRatio() + ", dur: " + mediaContent.getDuration());
                                if(mediaContent.getAspectRatio()<0.8) layout = R.layout.fullscreen_native_ad_layout_landscape_media_portrait;
                                else layout = R.layout.fullscreen_native_ad_layout_landscape_media_square;
                            }
                            else if(mediaContent.getAspectRatio()<0.8) layout = R.layout.fullscreen_native_ad_layout_landscape_media_portrait;
                            else layout = R.layout.fullscreen_native_ad_layout_landscape_media_square;
                        }

                    }
                }
        }
        return layout;
    }
}
