/*
 * Bridges a fixed set of GDT ad SDK classes and a few GDT getter calls into the AdapterBase
 * framework. resolveClass turns a requested name into a Class object in two stages: the name's
 * hash picks a case, an equals check against a decoded string confirms it and yields an index, and
 * a second switch maps that index to a class. getHandlers builds a table of name-keyed
 * MethodHandler objects. Each handler casts its first argument and calls an access* method, which
 * calls a private get* method that reaches the GDT SDK. The accessor and getter methods all
 * rewrite the shared counters controlState and controlSeed, and names are recovered at run time by
 * decryptBlocks or xorDecode, each under its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is bound to one bridge id, and its behaviour comes from two tables: the class lookup
 * in resolveClass and the handler map from getHandlers, both overriding AdapterBase members.
 */
public final class GdtAdapter extends AdapterBase {
    /**
     * The two counters stay in 0..127 because of the % 128 after each update. controlSeed starts
     * at 1 and controlState at 0, and most static methods here compute one from the other, so each
     * call changes what the next call sees.
     */
    private static int controlState;
    private static int controlSeed = 1;
    /**
     * These are the round keys for decryptBlocks, which hands only a clone of this array to the
     * key permutation.
     */
    private static int[] cipherKeys = {};
    /**
     * xorDecode XORs this mask into each char, and the result is cast to char, so only the low 16
     * bits of this long affect the output.
     */
    private static long xorKey = -3567117383166124478L;

    /**
     * This is the target of the first handler in getHandlers. Traced from the initial state:
     * controlSeed 1 gives step 114, so controlState becomes 114. Since 114 is even, the ternary
     * yields 69, and 69 != 64 selects the first branch, which calls getAdManager.
     */
    static IGDTAdManager accessAdManager() {
        int step = controlSeed + 113;
        controlState = step % 128;
        IGDTAdManager manager;
        if ((step % 2 != 0 ? 64 : 69) != 64) {
            manager = getAdManager();
        } else {
            manager = getAdManager();
            try {
                int quotient = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return manager;
    }

    /**
     * Returns the reward ad's ext map from getExts. Both controlSeed writes here start from
     * controlState, so the second write (plus 115) replaces the first (plus 23) unless getExts
     * changed controlState in between.
     */
    static Map accessExts(RewardVideoAD rewardVideoAD) {
        int step = controlState + 23;
        controlSeed = step % 128;
        int parity = step % 2;
        Map<String, String> map = getExts(rewardVideoAD);
        int nextStep = controlState + 115;
        controlSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 63 : 10) != 63) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the reward ad type from getRewardType. controlState sets controlSeed before the
     * call, and the controlSeed left afterwards sets controlState, so the pair moves in
     * alternation.
     */
    static int accessRewardType(RewardVideoAD rewardVideoAD) {
        int step = controlState + 57;
        controlSeed = step % 128;
        int marker = step % 2 == 0 ? 35 : 62;
        int rewardAdType = getRewardType(rewardVideoAD);
        if (marker != 62) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = controlSeed + 79;
        controlState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return rewardAdType;
        }
        try {
            ((GdtAdapter) null).superHashCode();
            return rewardAdType;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the app id from the given APPStatus. Traced from controlState 0: step 113 sets
     * controlSeed to 113. getAppId then sets controlState to 74 and controlSeed to 95. nextStep
     * here is 95 + 111 = 206, so controlState becomes 78, and the even value takes the plain
     * return.
     */
    static String accessAppId(APPStatus appStatus) {
        int step = controlState + 113;
        controlSeed = step % 128;
        int parity = step % 2;
        String appid = getAppId(appStatus);
        int nextStep = controlSeed + 111;
        controlState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return appid;
        }
        try {
            ((GdtAdapter) null).superHashCode();
            return appid;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the interstitial ad's ext map from getExt as the raw Map type that getExt declares.
     */
    static Map accessExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = controlSeed + 69;
        controlState = step % 128;
        int parity = step % 2;
        Map map = getExt(unifiedInterstitialAD);
        int nextStep = controlState + 55;
        controlSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 72 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Passes the map from getExtraInfo straight through; the counters are written before and after
     * that call.
     */
    static Map accessExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = controlSeed + 55;
        controlState = step % 128;
        int parity = step % 2;
        Map<String, Object> map = getExtraInfo(liteAbstractAD);
        int nextStep = controlState + 69;
        controlSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return map;
    }

    /**
     * Hands the bridge id to AdapterBase; this class sets no instance state of its own.
     */
    public GdtAdapter(String bridgeId) {
        super(bridgeId);
    }

    /**
     * Reports the GDT integration version from SDKStatus. Both counter steps here read controlSeed
     * and write controlState, so the first write is overwritten by the second.
     */
    @Override
    public final String getSdkVersion() {
        int step = controlSeed + 69;
        controlState = step % 128;
        int parity = step % 2;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int nextStep = controlSeed + 79;
        controlState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return integrationSDKVersion;
        }
        try {
            int length = ((Object[]) null).length;
            return integrationSDKVersion;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Maps an encoded name key to the matching GDT SDK class, or null if unknown.
    @Override
    final Class resolveClass(String fullClassName) {
        // Only an equals check against the decoded string in the matching case sets a real index.
        // A hash collision with a different string, or any hash not listed, gives -1. The initial
        // index of 10 survives only in the case for -311779863.
        int hashCode = fullClassName.hashCode();
        int otherMarker = 8;
        int index = 10;
        int one = 1;
        int zero = 0;
        switch (hashCode) {
            // Each case compares against a string decoded at call time and interned. The second
            // decode argument is a fixed constant offset by the result of an Android utility call.
            case -1950656211:
                if (fullClassName.equals(decryptBlocks(new int[]{},
                        ExpandableListView.getPackedPositionType(0L) + 19).intern())) {
                    int step = controlState + 31;
                    controlSeed = step % 128;
                    int parity = step % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1537668511:
                if ((!fullClassName.equals(xorDecode("",
                        30367 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 1 : zero) != 1) {
                    int step = controlState + 113;
                    controlSeed = step % 128;
                    int parity = step % 2;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783:
                if ((!fullClassName.equals(decryptBlocks(new int[]{}, 30 - Color.red(0)).intern()) ? 44 : 12) != 44) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1125491209:
                if (fullClassName.equals(decryptBlocks(new int[]{},
                        10 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case -1040623465:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (fullClassName.equals(xorDecode("",
                            35099 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        int step = controlSeed + 79;
                        controlState = step % 128;
                        int parity = step % 2;
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -839956733:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 16 - TextUtils.lastIndexOf("", '0', 0))
                        .intern())) {
                    int step = controlSeed + 107;
                    controlState = step % 128;
                    int parity = step % 2;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -570955421:
                if (fullClassName.equals(xorDecode("",
                        TextUtils.getOffsetAfter("", 0) + 31223).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -427681737:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 7 - Color.red(0)).intern())) {
                    int step = controlSeed + 1;
                    controlState = step % 128;
                    int parity = step % 2;
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -358530385:
                if (fullClassName.equals(decryptBlocks(new int[]{},
                        12 - KeyEvent.keyCodeFromString("")).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            // On a match, index keeps its initial 10, which the second switch maps to
            // RewardvideoLandscapeADActivity. On a mismatch it becomes -1.
            case -311779863:
                if ((fullClassName.equals(decryptBlocks(new int[]{},
                        Color.green(0) + 43).intern()) ? 0 : one) != 0) {
                    index = -1;
                }
                break;
            case -301299368:
                {
                    if ((fullClassName.equals(decryptBlocks(new int[]{}, AndroidCharacter.getMirror('0') - 31)
                            .intern()) ? 77 : otherMarker) != 77) {
                        index = -1;
                        break;
                    }
                    int step = controlSeed + 55;
                    controlState = step % 128;
                    int parity = step % 2;
                    index = 22;
                    break;
                }
            case -287046183:
                if (fullClassName.equals(decryptBlocks(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 29).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -207731435:
                if (fullClassName.equals(xorDecode("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 49277).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 2003474:
                if (fullClassName.equals(decryptBlocks(new int[]{}, 4 - View.combineMeasuredStates(0, 0)).intern())) {
                    int step = controlSeed + 83;
                    controlState = step % 128;
                    index = (step % 2 != 0 ? 0 : one) != 0 ? 23 : 115;
                    break;
                }
                index = -1;
                break;
            case 167349330:
                if (fullClassName.equals(xorDecode("",
                        3989 - TextUtils.indexOf("", "", 0)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 555831221:
                if (fullClassName.equals(xorDecode("",
                        31847 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 796884557:
                if (fullClassName.equals(xorDecode("",
                        40879 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (fullClassName.equals(xorDecode("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22643).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 937653587:
                if (fullClassName.equals(xorDecode("",
                        59707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1265986405:
                if (fullClassName.equals(decryptBlocks(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1305853839:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (fullClassName.equals(xorDecode("",
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33637).intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1336889139:
                if (fullClassName.equals(xorDecode("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 13721).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                {
                    int[] emptyData = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if ((fullClassName.equals(decryptBlocks(emptyData, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28).intern()) ? 1 : zero)
                            != 1) {
                        index = -1;
                        break;
                    }
                    index = 14;
                    break;
                }
            case 1874129984:
                {
                    int[] emptyData = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (fullClassName.equals(decryptBlocks(emptyData, 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1958130193:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (fullClassName.equals(xorDecode("",
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11350).intern())) {
                        int step = controlState + 79;
                        controlSeed = step % 128;
                        int parity = step % 2;
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 2111488863:
                if (fullClassName.equals(decryptBlocks(new int[]{},
                        TextUtils.getOffsetAfter("", 0) + 27).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Several index pairs share one class: 1 and 2 give ADActivity, 3 and 4 DialogActivity, 5
        // and 6 LandscapeADActivity, 7 and 8 PortraitADActivity, 9 and 10
        // RewardvideoLandscapeADActivity, and 11 and 12 RewardvideoPortraitADActivity. So two
        // distinct names can resolve to the same activity class.
        switch (index) {
            case 0:
                {
                    Class<GDTAdSdk> resolved = GDTAdSdk.class;
                    int step = controlSeed + 57;
                    controlState = step % 128;
                    int parity = step % 2;
                    return resolved;
                }
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                {
                    Class<LandscapeADActivity> resolved = LandscapeADActivity.class;
                    int step = controlSeed + 49;
                    controlState = step % 128;
                    int parity = step % 2;
                    return resolved;
                }
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // -1 and any index not listed above land here, so an unknown name yields null rather
            // than an exception.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on each call, so every caller gets its own table of six handlers. A put
     * with a key equal to an earlier one would replace that earlier handler.
     */
    @Override
    final Map<String, AdapterBase.MethodHandler> getHandlers() {
        Map<String, AdapterBase.MethodHandler> map = new HashMap<>();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Keys are decoded and interned the same way as the names in resolveClass.
        map.put(xorDecode("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40852).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Ignores both the argument list and the CallContext, since the manager comes from
                // a static lookup.
                return GdtAdapter.accessAdManager();
            }
        });
        map.put(decryptBlocks(new int[]{},
                ExpandableListView.getPackedPositionType(0L) + 8).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Expects the APPStatus as element 0. An empty list throws
                // IndexOutOfBoundsException and an argument of another type throws
                // ClassCastException, and the later handlers follow the same rule for their own
                // argument types.
                return GdtAdapter.accessAppId((APPStatus) list.get(0));
            }
        });
        map.put(xorDecode("",
                ExpandableListView.getPackedPositionType(0L) + 2203).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Casting to the base type lets this handler accept any ad object derived from
                // LiteAbstractAD.
                return GdtAdapter.accessExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        map.put(xorDecode("",
                46261 - View.MeasureSpec.getMode(0)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return GdtAdapter.accessRewardType((RewardVideoAD) list.get(0));
            }
        });
        int[] emptyData = {};
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decryptBlocks(emptyData, 15 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return GdtAdapter.accessExts((RewardVideoAD) list.get(0));
            }
        });
        map.put(xorDecode("",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 12323).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return GdtAdapter.accessExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // Advances controlState from controlSeed once the table is complete.
        int step = controlSeed + 77;
        controlState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return map;
        }
        try {
            int arrayLength = ((Object[]) null).length;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fetches the manager through GDTAdSdk.getGDTAdManger, spelled as the SDK spells it.
     * Continuing the trace from accessAdManager: controlState 114 gives controlSeed 21, then
     * nextStep 46 sets controlState to 46. That even value makes the test 1 != 1 false, so the
     * method falls through to the plain return.
     */
    private static IGDTAdManager getAdManager() {
        int step = controlState + 35;
        controlSeed = step % 128;
        int parity = step % 2;
        IGDTAdManager gdtAdManager = GDTAdSdk.getGDTAdManger();
        int nextStep = controlSeed + 25;
        controlState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return gdtAdManager;
            } catch (Throwable e) {
                throw e;
            }
        }
        return gdtAdManager;
    }

    /**
     * Reads APPID from the status object. A null appStatus fails at that call with
     * NullPointerException, after controlState has already been moved.
     */
    private static String getAppId(APPStatus appStatus) {
        int step = controlSeed + 89;
        controlState = step % 128;
        int parity = step % 2;
        String appid = appStatus.getAPPID();
        int nextStep = controlState + 21;
        controlSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return appid;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appid;
    }

    /**
     * Delegates to LiteAbstractAD.getExtraInfo and returns its map reference unchanged.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = controlState + 59;
        controlSeed = step % 128;
        int parity = step % 2;
        Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
        int nextStep = controlSeed + 101;
        controlState = nextStep % 128;
        int nextParity = nextStep % 2;
        return extraInfo;
    }

    /**
     * Returns getRewardAdType's int as is. Both counter writes here target controlState, so the
     * one derived from step is lost once nextStep is stored.
     */
    private static int getRewardType(RewardVideoAD rewardVideoAD) {
        int step = controlSeed + 45;
        controlState = step % 128;
        int parity = step % 2;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int nextStep = controlSeed + 1;
        controlState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return rewardAdType;
        }
        try {
            int length = ((Object[]) null).length;
            return rewardAdType;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns RewardVideoAD.getExts as a String-to-String map, passed through to the handler
     * without copying.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int step = controlSeed + 41;
        controlState = step % 128;
        int parity = step % 2;
        Map<String, String> exts = rewardVideoAD.getExts();
        int nextStep = controlState + 21;
        controlSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return exts;
    }

    /**
     * marker is 47 when step is odd and 27 when it is even. The SDK's ext map comes back under the
     * raw Map type.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = controlState + 93;
        controlSeed = step % 128;
        int marker = step % 2 == 0 ? 27 : 47;
        Map ext = unifiedInterstitialAD.getExt();
        if (marker != 47) {
            try {
                ((GdtAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = controlState + 91;
        controlSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return ext;
    }

    // Decrypts a string packed as pairs of 32-bit words using a 16-round Feistel cipher.
    private static String decryptBlocks(int[] data, int length) {
        String result;
        // Holds BlockCipherState's lock for the whole decode, because index, left and right are
        // shared static fields that a second thread would otherwise overwrite mid-block.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Two ints produce four chars, so the buffer is twice the length of data; an empty
            // data array gives an empty buffer.
            char[] output = new char[data.length << 1];
            // Works on a clone so that permuting keys during this call never reorders cipherKeys.
            int[] keys = cipherKeys.clone();
            BlockCipherState.index = 0;
            // Steps two ints at a time, so data needs an even length or the read at index + 1 runs
            // past its end.
            while (BlockCipherState.index < data.length) {
                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];
                // Rebuilds each 32-bit word from its two 16-bit halves to form the left and right
                // words of the block.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                // Keys are permuted before and after each block, so the key order a block sees
                // depends on its position.
                BlockCipherState.permuteKeys(keys);
                // Each round XORs left with that round's key, mixes the result through
                // roundFunction into right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int held = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = held;
                }
                // Undoes the swap made by the last round, then XORs right with keys[16] and left
                // with keys[17].
                int held = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = held;
                BlockCipherState.right = held ^ keys[16];
                BlockCipherState.left ^= keys[17];
                // Unsigned shifts split each half back into two chars, which are written at twice
                // the block index.
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(keys);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first length chars. A length larger than the buffer makes the String
            // constructor throw IndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decodes a string whose chars were XORed with (index * key) and a fixed mask.
    private static String xorDecode(String encoded, int key) {
        // A null argument leaves input null, so input.length below throws NullPointerException
        // inside the lock.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CipherState2.lock) {
            // The key sits in shared static state, so it is written only while holding the lock to
            // keep concurrent decodes from mixing keys.
            CipherState2.key = key;
            char[] chars = new char[input.length];
            for (CipherState2.index = 0; CipherState2.index < input.length; CipherState2.index++) {
                // The char at position i is XORed with i times key and then with xorKey. For
                // example, position 0 is masked by xorKey alone, while position 2 also takes twice
                // the key.
                chars[CipherState2.index] = (char) ((input[CipherState2.index] ^ (CipherState2.index * CipherState2.key)) ^ xorKey);
            }
            // The decoded string has exactly as many chars as the input.
            decoded = new String(chars);
        }
        return decoded;
    }

    /**
     * Returns the hashCode inherited through AdapterBase, skipping any hashCode this class might
     * define.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
