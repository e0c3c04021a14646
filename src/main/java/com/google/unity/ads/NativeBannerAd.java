/*
 * Loads a Google Mobile Ads native ad for a Unity caller and draws it as a banner in a FrameLayout
 * laid over the activity's content view. loadAd keeps the newest NativeAd. show or setExpanded
 * then inflates an expanded or collapsed layout, binds the ad's assets into it and sizes the
 * container as a share of screen height. The ad, the container, the current view and the expanded
 * flag are shared between caller calls and UI-thread tasks posted with runOnUiThread. An ad must
 * load before show; hide removes the view but keeps the ad, while destroy releases both. Ad events
 * and paid values go to UnityNativeAdCallback whenever one is set.
 */
package com.google.unity.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;

import jp.wasabeef.blurry.Blurry;

public class NativeBannerAd {
    static final String TAG = "NativeBannerAd-Unity";
    /**
     * Created on the first render and set back to null by hide or destroy; a non-null value means
     * a banner is on screen.
     */
    private FrameLayout adContainer;
    /**
     * Inflated layout currently inside the container; it is swapped out on each render.
     */
    private View currentAdView;
    private final Activity activity;
    private final UnityNativeAdCallback callback;
    /**
     * Latest loaded ad; it is replaced on each successful load and cleared by destroy.
     */
    private NativeAd nativeAd;
    private boolean isExpanded;
    private final String gravity;
    private final int adInfoPos;
    /**
     * -1 by default. Values of 100 or less are ignored, so the collapsed height then comes from
     * the screen-size ratios.
     */
    private int customHeight = -1;
    /**
     * Empty unless set; only "full" selects the alternate collapsed layout.
     */
    private String layoutType = "";
    /**
     * Stays empty until an ad has loaded.
     */
    private String adUnitId = "";

    /**
     * Starts expanded and bottom-aligned, with AdChoices at the top right and no custom height or
     * layout type.
     */
    public NativeBannerAd(final Activity activity, final UnityNativeAdCallback callback) {
        Log.d(TAG, "Constructor");
        this.activity = activity;
        this.callback = callback;
        isExpanded = true;
        gravity = "bottom";
        adInfoPos = NativeAdOptions.ADCHOICES_TOP_RIGHT;
    }

    public NativeBannerAd(final Activity activity, final UnityNativeAdCallback callback, final String gravity, int customHeight, final boolean isExpanded, final String layoutType, final int adchoicesPosition) {
        Log.d(TAG, "Constructor2");
        final int orientation = activity.getResources().getConfiguration().orientation;
        this.activity = activity;
        this.callback = callback;
        this.isExpanded = isExpanded;
        this.gravity = gravity;
        // Accepted positions run from the top-left constant to 3; anything else becomes top-left.
        adInfoPos = getAdchoicesPosition(adchoicesPosition, orientation);
        this.customHeight = customHeight;
        this.layoutType = layoutType;
    }

    public void refreshAd(String adUnit, AdRequest adRequest) {
        Log.d(TAG, "refresh ad" + adUnit);
    }

    /**
     * Only starts the request. Nothing is drawn until show or setExpanded is called after the load
     * callback has run.
     */
    public void loadAd(final String adUnitId, final AdRequest adRequest) {
        Log.d(TAG, "loadAd - isExpanded: " + isExpanded);
        // The options request custom mute-this-ad and place AdChoices at adInfoPos.
        final AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    Log.d(TAG, "adLoaded - isExpanded: " + isExpanded);
                    // The unit id is recorded only on success, so getAdUnitId reports the last ad
                    // that actually loaded.
                    this.adUnitId = adUnitId;
                    // The previous ad is destroyed before it is replaced, so only one NativeAd is
                    // held at a time.
                    if (this.nativeAd != null) {
                        this.nativeAd.destroy();
                    }
                    this.nativeAd = nativeAd;
                    if (callback != null) {
                        callback.onNativeAdLoaded();
                    }

                    // Paid values arrive in micros, so 1500 micros means 0.0015 in the reported
                    // currency.
                    this.nativeAd.setOnPaidEventListener(adValue -> {
                        if (callback != null) {
                            callback.onPaidEvent(adValue.getPrecisionType(), adValue.getValueMicros(), adValue.getCurrencyCode());
                        }
                        Log.d(TAG, "Paid event triggered: " + adValue.getValueMicros() + " micros in " + adValue.getCurrencyCode());
                    });
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (callback != null) {
                            callback.onNativeAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (callback != null) {
                            callback.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (callback != null) {
                            callback.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    // Successful loads are handled in the forNativeAd callback above; this one
                    // only logs.
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "Ad loaded successfully.");
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).setAdChoicesPlacement(adInfoPos).build())
                .build();

        Log.d(TAG, "adChoices position " + adInfoPos);
        adLoader.loadAd(adRequest);
    }

    /**
     * Returns a pixel height. It uses a share of the screen height unless the banner is collapsed
     * and customHeight is above 100, in which case customHeight is scaled from a 1920 (portrait)
     * or 1080 (other) reference height.
     */
    private int calculateBannerHeight(final boolean expand) {
        float height = 0;
        float scale = 480;
        final DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The default customHeight of -1 lands here too, and an expanded banner never uses
        // customHeight.
        if (expand || customHeight <= 100) {
            float screenHeight = dm.heightPixels / dm.density;
            if (!expand) {
                // Example: a 2400 px screen at density 3 is 800 dp, which is not under 600, so
                // collapsed gives 0.11 × 2400 = 264 px and expanded gives 0.45 × 2400 = 1080 px.
                height = screenHeight < 600 ? 0.08f : 0.11f;
            } else {
                height = screenHeight < 600 ? 0.4f : 0.45f;
            }
        } else {
            final int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                scale = 1920;
            } else {
                scale = 1080;
            }

            // Example: customHeight 150 in portrait on a 2400 px screen gives 150 / 1920 × 2400 =
            // 187.5, truncated to 187 px.
            return (int) ((customHeight / scale) * dm.heightPixels);
        }
        return (int) (height * dm.heightPixels);
    }

    public void show(final boolean isExpand) {
        // The flag is set before rendering so the layout choice and height follow it.
        this.isExpanded = isExpand;
        show();
    }

    public void show() {
        // Without a loaded ad the caller is told through onAdFailedToShow and nothing is drawn.
        if (nativeAd == null) {
            if (callback != null) {
                callback.onAdFailedToShow();
            }

            Log.e(TAG, "NativeAd is null. Load the ad before showing.");
            return;
        }

        updateAdView();
    }

    private void updateAdView() {
        Log.d(TAG, "update view: " + isExpanded);
        // Prints the calling thread's stack trace to the log on every update.
        Thread.dumpStack();

        // All view work is posted to the UI thread, so this returns before the banner changes, and
        // isShow stays false until the first post has run.
        activity.runOnUiThread(() -> {
            // The container is built once and reused; a z of 100 raises it above content-view
            // siblings that have a lower z.
            if (adContainer == null) {
                adContainer = new FrameLayout(activity);
                final ViewGroup rootView = activity.findViewById(android.R.id.content);
                rootView.addView(adContainer);
                adContainer.setZ(100);
            }
            // Layout params are replaced on every render so the container's height follows the
            // current expanded state.
            try {
                // Create layout parameters to set the size of the FrameLayout
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, // Width
                        calculateBannerHeight(isExpanded)  // Height
                );
                layoutParams.gravity = getGravity();

                // Apply layout parameters to the FrameLayout
                adContainer.setLayoutParams(layoutParams);

                // The old view is removed first so the container holds a single ad view.
                if (currentAdView != null) {
                    adContainer.removeView(currentAdView);
                }

                final int layoutId = isExpanded ? R.layout.expanded_banner_layout : getCollapseLayout();
                currentAdView =
                        activity.getLayoutInflater().inflate(layoutId, null);
                bindAdView(nativeAd, (NativeAdView) currentAdView);
                adContainer.addView(currentAdView);
                if (callback != null) {
                    callback.onViewUpdated();
                }
            } catch (Exception e) {
                // Any failure while inflating or binding is only logged, and onViewUpdated is then
                // not sent.
                Log.e(TAG, "Failed to render ad" + e.getMessage());
            }
        });
    }

    private int getCollapseLayout() {
        // Applies only to the collapsed state; any value other than "full", including the default
        // empty string, gives the standard collapsed layout.
        if (layoutType.equals("full")) {
            return R.layout.collapsed_banner_layout_full;
        }
        return R.layout.collapsed_banner_layout;
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void bindAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set other ad assets.
        final TextView headline = adView.findViewById(R.id.ad_headline);
        // The headline view is used without a null check, so every layout must contain
        // ad_headline.
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);

        final TextView adBody = adView.findViewById(R.id.ad_body);
        final ImageView backgroundView = adView.findViewById(R.id.background);

        final String body = nativeAd.getBody();
        if (body != null) {
            if (adBody != null) {
                adBody.setText(body);
                adView.setBodyView(adBody);
            }
            // When the layout has a background image, that image is registered as the body view
            // instead of the text, and the text is made non-clickable, so taps on the background
            // count as body clicks.
            if (backgroundView != null) {
                if (adBody != null) {
                    adBody.setClickable(false);
                }
                adView.setBodyView(backgroundView);
            }
        } else if (adBody != null) {
            adBody.setVisibility(View.GONE);
        }

        final MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        final DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int widthPixel = dm.widthPixels;
        final float density = dm.density;
        // Width in dp: 1080 px at density 2.75 gives 392, which is below 500, so a collapsed
        // banner on that screen hides its media.
        final int width = (int) (widthPixel / density);
        Log.i(TAG, "screenWidthDp: " + width + "  " + widthPixel + "  " + density);

        if (width < 500 && !isExpanded) {
            mediaView.setVisibility(View.GONE);
        } else {
            // Without a background view, the media view keeps whatever visibility the layout gave
            // it.
            if (backgroundView != null) {
                mediaView.setVisibility(View.VISIBLE);
                try {
                    // The first image is fetched as a bitmap, blurred with radius 10 and sampling
                    // 4, and set as the background. An ad with no images throws inside this try,
                    // and the error is only logged.
                    Glide.with(activity)
                            .asBitmap()
                            .load(nativeAd.getImages().get(0).getUri())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        Blurry.with(activity).radius(10).sampling(4).from(resource).into(backgroundView);
                                    } catch (Exception e) {
                                        Log.e(TAG, "Set background callback error " + e.getMessage());
                                    }
                                }
                            });
                } catch (Exception e) {
                    Log.e(TAG, "Setup background plugin error " + e.getMessage());
                }
            }
        }

        final Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);
        // A missing call to action hides the button instead of leaving stale text.
        if (nativeAd.getCallToAction() != null) {
            adCallToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adCallToAction);
            adCallToAction.setVisibility(View.VISIBLE);
        } else {
            adCallToAction.setVisibility(View.GONE);
        }


        // These assets aren't guaranteed to be in every NativeAd, so it's important
        // to check before trying to display them.
        if (nativeAd.getStarRating() != null) {
            // Rating and price are set only when the ad has them and the layout has a matching
            // view.
            final RatingBar ratingBar = adView.findViewById(R.id.rating);
            if (ratingBar != null) {
                ratingBar.setRating(nativeAd.getStarRating().floatValue());
            }
        }

        if (nativeAd.getPrice() != null) {
            final TextView adPrice = adView.findViewById(R.id.price);
            if (adPrice != null) {
                adPrice.setText(nativeAd.getPrice());
            }
        }

        if (nativeAd.getIcon() != null) {
            // ad_app_icon is looked up without a null check, so each layout must contain it.
            adView.findViewById(R.id.ad_app_icon).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            adView.findViewById(R.id.ad_app_icon).setVisibility(View.GONE);
        }

        if (adView.findViewById(R.id.iv_dow) != null) {
            // The down control collapses the banner and redraws it in the collapsed layout.
            adView.findViewById(R.id.iv_dow).setOnClickListener(v -> {
                isExpanded = false;
                updateAdView();
            });
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    public void destroy() {
        // The ad is released at once, while removing the container is posted to the UI thread.
        // After this, show reports failure until loadAd succeeds again.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            Log.d(TAG, "NativeAd destroyed.");
        }

        if (adContainer != null) {
            activity.runOnUiThread(() -> {
                final ViewGroup rootView = activity.findViewById(android.R.id.content);
                rootView.removeView(adContainer);
                adContainer = null;
            });
        }

        if (callback != null) {
            // Fires before the posted container removal has run.
            callback.onAdDestroyed();
        }
    }

    private int getGravity() {
        // Only "top" places the banner at the top; any other value, including the default
        // "bottom", uses BOTTOM.
        if (gravity.equals("top")) {
            return Gravity.TOP;
        } else {
            return Gravity.BOTTOM;
        }
    }

    /**
     * The closed callback fires at once, even when there is no container, while the container check
     * and removal wait for the UI thread, after any show posted before.
     */
    public void hide() {
        activity.runOnUiThread(() -> {
            if (adContainer != null) {
                final ViewGroup rootView = activity.findViewById(android.R.id.content);
                rootView.removeView(adContainer);
                // Clearing the container means the next show builds a new one. The ad itself is
                // kept, so show can redraw it without reloading.
                adContainer = null;
                if (callback != null) {
                    callback.onViewUpdated();
                }
            } else {
                Log.e(TAG, "Ad container is null. Nothing to hide.");
            }
        });

        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /**
     * Returns 0 while nothing is shown; otherwise the computed pixel height the container uses.
     */
    public int getHeight() {
        if (adContainer == null) {
            return 0;
        }

        // Recomputed from the current display metrics rather than read back from the container's
        // layout params.
        return calculateBannerHeight(isExpanded);
    }

    /**
     * The view is redrawn only while a loaded ad is shown; otherwise only the flag changes.
     */
    public void setExpanded(boolean expand) {
        try {
            Log.d(TAG, "Set expanded: " + expand);
            isExpanded = expand;
            // Both checks run on the caller's thread, and the container is created only by a
            // UI-thread post. So a call made before the first show's post has run only stores the
            // flag.
            if (nativeAd != null && adContainer != null) {
                updateAdView();
            }
        } catch (Exception e) {
            Log.e(TAG, "change expand state error " + e.getMessage());
        }
    }

    public boolean getExpanded() {
        return isExpanded;
    }

    public void setShowCloseButton(boolean show) {
        // Does nothing while collapsed or before any view has been inflated.
        if (!isExpanded) {
            return;
        }
        if (currentAdView == null)
            return;

        activity.runOnUiThread(() -> {
            try {
                // INVISIBLE keeps the control's space in the layout. A layout without iv_dow makes
                // this throw, and that is only logged.
                currentAdView.findViewById(R.id.iv_dow).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            } catch (Exception e) {
                Log.e(TAG, "set close button state error:\n" + Arrays.toString(e.getStackTrace()));
            }
        });
    }

    public boolean getShowCloseButton() {
        // Returns false when no view is inflated or the layout has no iv_dow.
        if (currentAdView == null) {
            return false;
        }
        View btn = currentAdView.findViewById(R.id.iv_dow);
        if (btn == null) {
            return false;
        }
        return btn.getVisibility() == View.VISIBLE;
    }

    public boolean isShow() {
        // True from the first posted render until the UI-thread removal from hide or destroy runs.
        return adContainer != null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    private int getAdchoicesPosition(final int position, final int orientation) { //Position 0: Top left, 1: top right, 2: Bottom right, 3: Bottom left.
        // Bounds are inclusive: 2 is returned as is, while -1 gives ADCHOICES_TOP_LEFT.
        if (position >= NativeAdOptions.ADCHOICES_TOP_LEFT && position <= NativeAdOptions.ADCHOICES_BOTTOM_LEFT) {
            return position;
        }
        return NativeAdOptions.ADCHOICES_TOP_LEFT;
    }
}
