/*
 * Adapts the Yandex Mobile Ads SDK to the AdapterBase contract: it reports the SDK library
 * version, resolves a name string to one of the SDK's classes, and supplies a table of named
 * handlers. Each handler casts a positional argument list and forwards it to a small static helper
 * that reads ad info, impression data, rewards or media files, or installs an event listener.
 * Every name that is compared or used as a map key is built at run time by decodeShifted or
 * decodeBits, and each of these holds its own lock while it uses shared static scratch state.
 * Nearly every method also advances the static counters oddState and evenState, and every branch
 * that tests the parity of their sums always goes the same way, so results depend only on the
 * inputs and the SDK. The helpers return SDK values unchanged and add no caching or null handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handlers built by getMethodHandlers delegate to the private static helpers below, and each
 * helper takes the SDK object to read or configure as its first argument.
 */
public final class YandexAdsBridge extends AdapterBase {
    // Control-flow counters: oddState always stays odd and evenState always stays even.
    private static int oddState = 1;
    /**
     * evenState starts at 0 and oddState at 1. Every assignment adds an odd constant to the
     * opposite counter and then takes % 128, which keeps parity for these non-negative sums, so
     * neither counter's parity ever changes. Every branch below that tests step % 2 therefore
     * takes the same side each time.
     */
    private static int evenState;
    /**
     * Subtracted from every char in decodeShifted after the per-call offset is added, so the net
     * shift per char is the offset minus this value.
     */
    private static int charOffset = 43;
    /**
     * Source table for decodeBits: each call copies params[1] chars from this array, starting at
     * index params[0], so those ranges must lie inside it.
     */
    private static char[] encodedChars = {};

    /**
     * Passes the bridge name unchanged to AdapterBase and sets up no other state.
     */
    public YandexAdsBridge(String bridgeName) {
        super(bridgeName);
    }

    /**
     * The counter updates before and after the SDK call do not feed the result, so the method
     * returns exactly what MobileAds.getLibraryVersion() reports. With the starting counters, step
     * is 0 + 27 = 27, so oddState becomes 27, which is still odd.
     */
    @Override
    public final String getSdkVersion() {
        int step = evenState + 27;
        oddState = step % 128;
        int parity = step % 2;
        String libraryVersion = MobileAds.getLibraryVersion();
        int nextStep = evenState + 113;
        oddState = nextStep % 128;
        int nextParity = nextStep % 2;
        return libraryVersion;
    }

    // Maps a class name to the SDK class it refers to.
    @Override
    final Class getClassForName(String name) {
        // Resolution takes two stages. The first switch picks a candidate by the name's hashCode
        // and confirms it with equals against a decoded string, so a different name with a
        // colliding hash falls to -1. The second switch then maps the resulting index to an SDK
        // class. Names that match no case, and indexes with no entry in the second switch, return
        // null.
        int hashCode = name.hashCode();
        // This starting value survives only when a case leaves index untouched. Because of the
        // parity invariant, that happens on a match in the 1955869213 case, which then returns
        // AdType.class.
        int index = 4;
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            case -1850459313:
                if (name.equals(decodeShifted((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6,
                        "", KeyEvent.getDeadChar(0, 0) + 4,
                        144 - (byte) KeyEvent.getModifierMetaStateMask(), true).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1836618638:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // A match makes the ternary yield 0, and 0 != 1 is true, so index is set to 0,
                    // which resolves to AdActivity.class just as index 1 does.
                    if ((name.equals(decodeShifted(11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2,
                            144 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false).intern()) ? 0 : 1) != 1) {
                        // This is only a counter update: the parity computed here is not read, and
                        // index is 0 either way.
                        int step = evenState + 69;
                        oddState = step % 128;
                        int parity = step % 2;
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1666698098:
                {
                    int length = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decodeShifted(length, "",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8,
                            140 - Color.argb(0, 0, 0, 0), false).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1401317165:
                if (name.equals(decodeBits("",
                        new int[]{}, true).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -1338246468:
                // A match makes the ternary yield one, so the test passes and index 8 maps to
                // BannerAdView.class, the same class as index 7.
                if ((!name.equals(decodeShifted((ViewConfiguration.getEdgeSlop() >> 16) + 41,
                        "",
                        TextUtils.getOffsetAfter("", 0) + 25, (KeyEvent.getMaxKeyCode() >> 16) + 139, true).intern())
                        ? 0 : one) != 0) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1139615429:
                if (name.equals(decodeShifted(39 - View.MeasureSpec.getMode(0),
                        "",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 33, 140 - Color.alpha(0), false).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1115843213:
                if (name.equals(decodeShifted(14 - TextUtils.getTrimmedLength(""),
                        "",
                        1 - KeyEvent.getDeadChar(0, 0), View.combineMeasuredStates(0, 0) + 146, true).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -650052115:
                if (name.equals(decodeBits(null, new int[]{}, true).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -610771047:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decodeShifted(11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            "",
                            TextUtils.getOffsetAfter("", 0) + 2, View.resolveSizeAndState(0, 0, 0) + 142, false)
                            .intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -609786639:
                if (name.equals(decodeBits("", new int[]{}, false)
                        .intern())) {
                    // evenState is even, so step = evenState + 69 is odd and a match always sets
                    // index 15, which gives RewardedAd.class.
                    int step = evenState + 69;
                    oddState = step % 128;
                    index = step % 2 == 0 ? 82 : 15;
                    break;
                }
                index = -1;
                break;
            case -572702516:
                // A match yields 39, so the != 39 test fails and control drops to index 3
                // (AdRequest.class). A mismatch yields 12 and sets -1.
                if ((name.equals(decodeShifted((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9,
                        "",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 9,
                        144 - View.MeasureSpec.makeMeasureSpec(0, 0), true).intern()) ? 39 : 12) != 39) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case -564429827:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeShifted(23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "",
                            ExpandableListView.getPackedPositionChild(0L) + 24, 144 - TextUtils.getTrimmedLength(""),
                            false).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -150968480:
                if (name.equals(decodeShifted(View.MeasureSpec.getMode(0) + 9, "",
                        View.resolveSize(0, 0) + 7, View.combineMeasuredStates(0, 0) + 139, false).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 308060116:
                if ((name.equals(decodeBits("", new int[]{},
                        false).intern()) ? 92 : 57) != 57) {
                    // oddState is odd, so oddState + 83 is even, step % 2 is 0, and a match always
                    // sets index 7, which resolves to BannerAdView.class.
                    int step = oddState + 83;
                    evenState = step % 128;
                    index = step % 2 != 0 ? 22 : 7;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decodeBits(null, new int[]{}, true).intern())) {
                    int step = oddState + 101;
                    evenState = step % 128;
                    int parity = step % 2;
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 871099991:
                if (name.equals(decodeShifted(15 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        "",
                        3 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 147, false).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 957243679:
                if ((!name.equals(decodeBits("",
                        new int[]{}, true).intern()) ? 1 : zero) != 1) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1228411167:
                if (name.equals(decodeShifted(27 - View.MeasureSpec.getSize(0),
                        "",
                        TextUtils.lastIndexOf("", '0', 0) + 19,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 146, false).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1955530641:
                if (name.equals(decodeShifted(6 - TextUtils.indexOf("", "", 0, 0), "",
                        1 - Color.blue(0), 136 - (ViewConfiguration.getLongPressTimeout() >> 16), false).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1955869213:
                {
                    int length = Color.argb(0, 0, 0, 0) + 6;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if ((!name.equals(decodeShifted(length, "",
                            1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            140 - TextUtils.indexOf("", "", 0), false).intern()) ? 0 : one) != 0) {
                        // oddState + 109 is even, so the ternary gives 31 and the if body is
                        // skipped. A matching name therefore leaves index at its initial 4, and
                        // the method returns AdType.class rather than AdRequest.class.
                        int step = oddState + 109;
                        evenState = step % 128;
                        if ((step % 2 != 0 ? 73 : 31) != 31) {
                            index = 3;
                        }
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2117435870:
                // The sense is reversed here: a match gives 0, the test fails, and execution
                // reaches index 19 (VideoAd.class). A mismatch gives one and sets -1.
                if ((name.equals(decodeBits("", new int[]{}, true).intern()) ? 0
                        : one) != 0) {
                    index = -1;
                    break;
                }
                index = 19;
                break;
            default:
                index = -1;
                break;
        }
        // Index -1 from any failed match, and any index without a case, falls to default and
        // yields null, so callers must handle a null class.
        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * A fresh HashMap is built on every call, and its keys are decoded and interned each time; if
     * two decoded keys are equal, the later put replaces the earlier handler. Each handler reads
     * its arguments by position and casts them, so a short list throws IndexOutOfBoundsException
     * and a wrong type throws ClassCastException. No handler here reads the CallContext.
     */
    @Override
    final Map<String, MethodHandler> getMethodHandlers() {
        Map<String, MethodHandler> map = new HashMap<>();
        map.put(decodeBits("", new int[]{}, false)
                .intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Getter handlers return the helper's result directly, so the caller receives the
                // SDK value (here the ad unit id string) without any conversion.
                return getAdUnitId((AdInfo) args.get(0));
            }
        });
        map.put(decodeBits("", new int[]{}, true).intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRawData((ImpressionData) args.get(0));
            }
        });
        map.put(decodeBits("",
                new int[]{}, true).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Listener-setter handlers take the target object at index 0 and the listener at
                // index 1, and return null because the call produces no value.
                setVideoEventListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        });
        map.put(decodeBits("",
                new int[]{}, true).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getInterstitialInfo((InterstitialAd) args.get(0));
            }
        });
        map.put(decodeBits("", new int[]{}, true)
                .intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRewardAmount((Reward) args.get(0));
            }
        });
        map.put(decodeBits("", new int[]{}, true).intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRewardType((Reward) args.get(0));
            }
        });
        map.put(decodeBits("",
                new int[]{}, true).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getRewardedInfo((RewardedAd) args.get(0));
            }
        });
        map.put(decodeShifted(TextUtils.lastIndexOf("", '0', 0, 0) + 27,
                "",
                Color.red(0) + 17, 193 - AndroidCharacter.getMirror('0'), true).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });
        map.put(decodeShifted((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30,
                "",
                TextUtils.getCapsMode("", 0, 0) + 29, 147 - (ViewConfiguration.getWindowTouchSlop() >> 8), false)
                .intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        });
        // globalActionKeyTimeout, elapsedRealtime and minVolume are each reduced to their sign
        // (-1, 0 or 1) before entering the length or rotation arithmetic. Only whether each value
        // is negative, zero or positive affects the decoded key.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeShifted((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14,
                "",
                10 - MotionEvent.axisFromString(""), View.getDefaultSize(0, 0) + 142, true).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getMediaFileUrl((MediaFile) args.get(0));
            }
        });
        int length = MotionEvent.axisFromString("") + 20;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeShifted(length,
                "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5, 140 - KeyEvent.keyCodeFromString(""),
                false).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getMediaFile((VideoAd) args.get(0));
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        map.put(decodeShifted(14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                "",
                (byte) KeyEvent.getModifierMetaStateMask() + 10, ImageFormat.getBitsPerPixel(0) + 142, false).intern(),
                new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return getVideoAdInfo((VideoAd) args.get(0));
            }
        });
        map.put(decodeBits("",
                new int[]{}, true).intern(), new MethodHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                setBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });
        // This counter update runs after the map is complete and does not change its contents.
        int step = evenState + 17;
        oddState = step % 128;
        int parity = step % 2;
        return map;
    }

    /**
     * The helpers below share one shape: update a counter, make one SDK call, optionally update
     * again, and return the SDK value unchanged. A null argument makes the SDK call throw
     * NullPointerException.
     */
    private static String getAdUnitId(AdInfo info) {
        int step = evenState + 43;
        oddState = step % 128;
        int parity = step % 2;
        String adUnitId = info.getAdUnitId();
        // oddState + 55 is even, so the ternary gives 19 and the try block is skipped; adUnitId is
        // returned straight from info.getAdUnitId().
        int nextStep = oddState + 55;
        evenState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 39 : 19) != 19) {
            try {
                int nullLength = ((Object[]) null).length;
                return adUnitId;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adUnitId;
    }

    private static String getRawData(ImpressionData data) {
        // oddState + 33 is even, so marker is 83 and the block guarded by marker != 83 is never
        // entered.
        int step = oddState + 33;
        evenState = step % 128;
        int marker = step % 2 != 0 ? 39 : 83;
        String rawData = data.getRawData();
        if (marker != 83) {
            try {
                ((YandexAdsBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return rawData;
    }

    /**
     * Installs the listener on the controller. Neither counter update changes the effect of the
     * call.
     */
    private static void setVideoEventListener(VideoController controller, VideoEventListener listener) {
        int step = evenState + 73;
        oddState = step % 128;
        int parity = step % 2;
        controller.setVideoEventListener(listener);
        int nextStep = evenState + 57;
        oddState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static AdInfo getInterstitialInfo(InterstitialAd ad) {
        int step = oddState + 101;
        evenState = step % 128;
        int parity = step % 2;
        AdInfo info = ad.getInfo();
        // evenState + 75 is odd, which gives 13, so the guarded block is skipped and the
        // interstitial's AdInfo is returned as is.
        int nextStep = evenState + 75;
        oddState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 39 : 13) != 13) {
            try {
                int nullLength = ((Object[]) null).length;
                return info;
            } catch (Throwable error) {
                throw error;
            }
        }
        return info;
    }

    private static int getRewardAmount(Reward reward) {
        int step = oddState + 87;
        evenState = step % 128;
        int parity = step % 2;
        int amount = reward.getAmount();
        // oddState + 61 is even, so the ternary yields 1 and the guarded block is skipped; the
        // reward amount is returned unchanged.
        int nextStep = oddState + 61;
        evenState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int nullLength = ((Object[]) null).length;
                return amount;
            } catch (Throwable error) {
                throw error;
            }
        }
        return amount;
    }

    private static String getRewardType(Reward reward) {
        // Returns the reward's type string; neither parity value computed here is read.
        int step = evenState + 11;
        oddState = step % 128;
        int parity = step % 2;
        String type = reward.getType();
        int nextStep = oddState + 71;
        evenState = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    private static AdInfo getRewardedInfo(RewardedAd ad) {
        // evenState + 11 is odd, so marker is 23 and the marker == 36 block is never entered.
        int step = evenState + 11;
        oddState = step % 128;
        int marker = step % 2 == 0 ? 36 : 23;
        AdInfo info = ad.getInfo();
        if (marker == 36) {
            try {
                ((YandexAdsBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = evenState + 79;
        oddState = nextStep % 128;
        int nextParity = nextStep % 2;
        return info;
    }

    private static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        // oddState + 55 is even, so marker is 1 and the first guarded block is skipped. Later,
        // evenState + 63 is odd, so the ternary gives 94 and the method returns before the second
        // try.
        int step = oddState + 55;
        evenState = step % 128;
        int marker = step % 2 != 0 ? 0 : 1;
        ad.setAdEventListener(listener);
        if (marker == 0) {
            try {
                int quotient = 6 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = evenState + 63;
        oddState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 7 : 94) != 7) {
            return;
        }
        try {
            int quotient = 46 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    private static void setInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        // Installs the interstitial listener. Unlike setRewardedListener, it has no guarded
        // blocks, only the two counter updates.
        int step = oddState + 23;
        evenState = step % 128;
        int parity = step % 2;
        ad.setAdEventListener(listener);
        int nextStep = oddState + 47;
        evenState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static String getMediaFileUrl(MediaFile file) {
        // oddState + 55 is even, so marker is 65 and the url is returned without entering the
        // marker == 71 block.
        int step = oddState + 55;
        evenState = step % 128;
        int marker = step % 2 != 0 ? 71 : 65;
        String url = file.getUrl();
        if (marker == 71) {
            try {
                int nullLength = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return url;
    }

    private static MediaFile getMediaFile(VideoAd ad) {
        // oddState + 77 is even, so marker is 0 and the guarded block is skipped before the media
        // file is returned.
        int step = oddState + 77;
        evenState = step % 128;
        int marker = step % 2 != 0 ? 1 : 0;
        MediaFile mediaFile = ad.getMediaFile();
        if (marker != 0) {
            try {
                ((YandexAdsBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = evenState + 73;
        oddState = nextStep % 128;
        int nextParity = nextStep % 2;
        return mediaFile;
    }

    private static String getVideoAdInfo(VideoAd ad) {
        // evenState + 95 is odd, so marker is 79 and the marker == 14 block is skipped; the
        // returned string comes straight from VideoAd.getInfo().
        int step = evenState + 95;
        oddState = step % 128;
        int marker = step % 2 == 0 ? 14 : 79;
        String info = ad.getInfo();
        if (marker == 14) {
            try {
                ((YandexAdsBridge) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return info;
    }

    private static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int step = oddState + 39;
        evenState = step % 128;
        int parity = step % 2;
        view.setBannerAdEventListener(listener);
        // oddState + 73 is even, so the ternary yields 44 and the method ends after setting the
        // banner listener, without entering the try.
        int nextStep = oddState + 73;
        evenState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 47 : 44) != 44) {
            try {
                int quotient = 53 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // Decodes a string by offsetting each char, then rotating and optionally reversing the result.
    private static String decodeShifted(int length, String encoded, int rotation, int offset, boolean reverse) {
        // Preconditions: encoded must hold at least length chars, or indexing source throws
        // ArrayIndexOutOfBoundsException, or NullPointerException if encoded is null and length is
        // positive. rotation must also not exceed length, or arraycopy throws.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The lock serializes use of the shared static scratch fields index, current and rotation
        // in ShiftDecoderState, so concurrent calls cannot disturb each other's loop position.
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = source[ShiftDecoderState.index];
                // Char arithmetic wraps modulo 65536. For example, a source char 65 with offset 50
                // becomes 115, and then 72 after charOffset (43) is subtracted.
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                result[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            // This performs a left rotation by rotation places. With length 5, rotation 2 and
            // chars a b c d e, the first copy puts a b at positions 3 and 4 and the second puts c
            // d e at positions 0 to 2, giving c d e a b.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] buffer = new char[length];
                System.arraycopy(result, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, result, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(buffer, ShiftDecoderState.rotation, result, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so c d e a b from the example above becomes b a e d c.
            if (reverse) {
                char[] buffer = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    buffer[ShiftDecoderState.index] = result[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                result = buffer;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes a string from the char table using a bit mask, rotation, optional reversal and a char offset.
    private static String decodeBits(String bits, int[] params, boolean reverse) {
        // params is read as four slots: params[0] is the start index in encodedChars, params[1]
        // the output length, params[2] the amount subtracted from each char, and params[3] the
        // left rotation. It must therefore have at least four entries.
        try {
            // Any failure here or below, including an unsupported charset from getBytes, is caught
            // at the end and rethrown unchanged through sneakyThrow.
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String decoded;
            // The lock guards BitDecoderState.index, a static loop counter shared by all calls.
            synchronized (BitDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] result = new char[length];
                System.arraycopy(table, start, result, 0, length);
                if (bitBytes != null) {
                    char[] buffer = new char[length];
                    BitDecoderState.index = 0;
                    char previous = '\0';
                    // Each output char doubles the copied char, adds 1 when the matching byte
                    // equals 1, and subtracts the previous output. For copied chars 3 and 5 with
                    // bytes 1 and 0, this gives 3*2+1-0 = 7 and then 5*2-7 = 3. Only the byte
                    // value 1 counts as a set bit, and bitBytes must have at least length entries.
                    while (BitDecoderState.index < length) {
                        if (bitBytes[BitDecoderState.index] == 1) {
                            buffer[BitDecoderState.index] = (char) ((result[BitDecoderState.index] << 1) + 1 - previous);
                        } else {
                            buffer[BitDecoderState.index] = (char) ((result[BitDecoderState.index] << 1) - previous);
                        }
                        previous = buffer[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    result = buffer;
                }
                // Applies the same left rotation as decodeShifted, but after the bit step;
                // rotation must not exceed length.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(result, 0, buffer, 0, length);
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, result, split, rotation);
                    System.arraycopy(buffer, rotation, result, 0, split);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        buffer[BitDecoderState.index] = result[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    result = buffer;
                }
                // Unlike decodeShifted, the char adjustment comes last, after reversal, and it is
                // skipped when params[2] is zero or negative.
                if (subtract > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        result[BitDecoderState.index] = (char) (result[BitDecoderState.index] - params[2]);
                        BitDecoderState.index++;
                    }
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed for
        // checked exceptions. The method never returns; its RuntimeException return type only lets
        // callers write throw sneakyThrow(error).
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode implementation directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
