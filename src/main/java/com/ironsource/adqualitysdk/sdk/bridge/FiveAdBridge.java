/*
 * Exposes a fixed set of FiveAd SDK classes and calls to the AdapterBase framework by string name.
 * resolveClass hashes an incoming name, confirms it with equals against a decoded name and maps
 * the match to a Class. getHandlers builds a name-to-CallHandler map whose handlers unpack a List
 * of arguments and forward them through static invoke* wrappers to private helpers that touch the
 * FiveAd objects. Nearly every method reads one of the static counters opCounter and stateIndex
 * and writes the other, so the two are shared, unsynchronized state advanced by every call. Lookup
 * names are rebuilt at run time by decodeText and decodeKey, each serialized on its own cipher
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the FiveAd SDK: it passes its name to AdapterBase and supplies the class resolver,
 * the handler table and the SDK version string that the base class asks for.
 */
public final class FiveAdBridge extends AdapterBase {
    // Counters that drive the opaque branches below.
    private static int opCounter = 1;
    /**
     * Seed for decodeKey: it is passed to XorCipher.prepare and is also multiplied by each
     * character's offset to build that character's mask.
     */
    private static long timeSeed = 637032010330705189L;
    /**
     * Mixed into every character decodeText produces, together with cipherKey and charKey.
     */
    private static int mixKey;
    /**
     * Third per-character mask in decodeText; as a char it adds at most 16 bits to the XOR.
     */
    private static char charKey;
    /**
     * Partner of opCounter: each method computes one counter plus a constant, modulo 128, and
     * stores the result in the other, so both stay in 0..127 after their first write.
     */
    private static int stateIndex;
    /**
     * 64-bit mask for decodeText; the final cast to char keeps only its low 16 bits.
     */
    private static long cipherKey = -144086200830592059L;

    /**
     * Forwards to getSingleton and returns the FiveAd singleton unchanged; the surrounding
     * arithmetic only advances opCounter from stateIndex.
     */
    static FiveAd invokeGetSingleton() {
        // With stateIndex at its initial 0, i is 79 and opCounter becomes 79; later calls start
        // from whatever the last method left behind.
        int i = stateIndex + 79;
        opCounter = i % 128;
        int i1 = i % 2;
        FiveAd ad = getSingleton();
        int i2 = stateIndex + 1;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 99 : 86) != 99) {
            return ad;
        }
        try {
            int i3 = 36 / 0;
            return ad;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the tag that getFiveAdTag reads from the ad object, and sets stateIndex from
     * opCounter before the call.
     */
    static String invokeGetFiveAdTag(FiveAdInterface fiveAdInterface) {
        // Worked example: with opCounter still at its initial 1, i is 2, stateIndex becomes 2 and
        // i1 is 0, so the following block is skipped and s is returned directly.
        int i = opCounter + 1;
        stateIndex = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        String s = getFiveAdTag(fiveAdInterface);
        if (i1 != 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Installs a FiveAdListener on the ad through setListener; it returns nothing, and its effect
     * on the ad is whatever setListener does.
     */
    static void invokeSetListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int i = stateIndex + 47;
        opCounter = i % 128;
        int i1 = i % 2 == 0 ? 96 : 84;
        setListener(fiveAdInterface, fiveAdListener);
        if (i1 == 96) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Advances opCounter a second time after the listener is set, so one call moves the
        // counter twice.
        int i2 = stateIndex + 7;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the slot id that getSlotId reads from the ad object; opCounter is rewritten twice
     * from stateIndex, with different offsets.
     */
    static String invokeGetSlotId(FiveAdInterface fiveAdInterface) {
        int i = stateIndex + 47;
        opCounter = i % 128;
        int i1 = i % 2;
        String s = getSlotId(fiveAdInterface);
        int i2 = stateIndex + 33;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return s;
        }
        try {
            int length = ((Object[]) null).length;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ad parameter string through getAdParameter, setting opCounter from stateIndex
     * first.
     */
    static String invokeGetAdParameter(FiveAdInterface fiveAdInterface) {
        int i = stateIndex + 121;
        opCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        String s = getAdParameter(fiveAdInterface);
        if (i1 == 0) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Installs a FiveAdLoadListener through setLoadListener; the handler table calls it with the
     * ad as the first list element and the listener as the second.
     */
    static void invokeSetLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int i = stateIndex + 125;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 == 0 ? 74 : 1;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        if (i3 != 1) {
            try {
                int i4 = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i4 = stateIndex + 83;
        opCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : i2) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the listener currently registered on the ad, read through getListener; the counter
     * flow goes the other way here, from opCounter into stateIndex.
     */
    static FiveAdListener invokeGetListener(FiveAdInterface fiveAdInterface) {
        int i = opCounter + 31;
        stateIndex = i % 128;
        int i1 = i % 2;
        FiveAdListener listener = getListener(fiveAdInterface);
        int i2 = opCounter + 9;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    /**
     * Returns the app id stored in a FiveAdConfig through getAppId; this is the only handler whose
     * argument is a config object rather than an ad.
     */
    static String invokeGetAppId(FiveAdConfig fiveAdConfig) {
        int i = opCounter + 13;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 36 : 7;
        String s = getAppId(fiveAdConfig);
        if (i1 == 36) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Advances stateIndex again after the lookup; the value i3 is not used.
        int i2 = opCounter + 17;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Installs a FiveAdViewEventListener through setViewEventListener and then moves stateIndex
     * from opCounter.
     */
    static void invokeSetViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = stateIndex + 123;
        opCounter = i % 128;
        int i1 = i % 2;
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        int i2 = opCounter + 93;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the ad's CreativeType through getCreativeType.
     */
    static CreativeType invokeGetCreativeType(FiveAdInterface fiveAdInterface) {
        int i = stateIndex + 41;
        opCounter = i % 128;
        int i1 = i % 2 == 0 ? 57 : 85;
        CreativeType type = getCreativeType(fiveAdInterface);
        if (i1 != 85) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    /**
     * Returns the advertiser name of a FiveAdCustomLayout through getAdvertiserName, so its
     * argument must be a custom layout and not just any FiveAdInterface.
     */
    static String invokeGetAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = stateIndex + 61;
        opCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        String s = getAdvertiserName(fiveAdCustomLayout);
        if (i1 == 0) {
            try {
                int i2 = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * The name is handed unchanged to AdapterBase, which keeps it; nothing else is set up here.
     */
    public FiveAdBridge(String name) {
        super(name);
    }

    /**
     * Reports the FiveAd SDK version by calling FiveAd.getSdkSemanticVersion; both branches of the
     * parity test make the same call.
     */
    @Override
    public final String getSdkVersion() {
        int i = stateIndex + 83;
        opCounter = i % 128;
        String sdkSemanticVersion;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            try {
                int i1 = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Second counter step: stateIndex is derived from the opCounter value written just above.
        int i1 = opCounter + 1;
        stateIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return sdkSemanticVersion;
        }
        try {
            int i2 = 52 / 0;
            return sdkSemanticVersion;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps a class name to a FiveAd SDK Class in two stages: first a switch on str.hashCode()
     * picks a candidate, then equals against the decoded name confirms it, so a different string
     * that happens to share a hash lands at -1 and resolves to null.
     */
    @Override
    final Class resolveClass(String str) {
        // A null str throws here, before any name is compared.
        int hashCode = str.hashCode();
        // Starts at 15, the index for FiveAdInterstitialEventListener; the -295916403 case keeps
        // this value on a match instead of assigning one.
        int i = 15;
        int one = 1;
        int zero = 0;
        // Each case compares str with a name rebuilt by decodeText or decodeKey and then interned;
        // on a mismatch the case sets i to -1, which the second switch turns into null.
        switch (hashCode) {
            case -1836618638:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if ((str.equals(decodeKey("",
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern()) ? 18 : 63) != 63) {
                        i = 13;
                        break;
                    }
                    i = -1;
                    break;
                }
            // On a match, this case also moves stateIndex from opCounter before choosing index 16,
            // the video-reward event listener.
            case -1782131271:
                if (str.equals(decodeText((char) ((ViewConfiguration.getTouchSlop() >> 8) + 13299),
                        "",
                        KeyEvent.getDeadChar(0, 0), "", "").intern())) {
                    int i3 = opCounter + 41;
                    stateIndex = i3 % 128;
                    int i4 = i3 % 2;
                    i = 16;
                    break;
                }
                i = -1;
                break;
            // A match here yields 12, FiveAdViewEventListener, and also rewrites opCounter from
            // stateIndex.
            case -962125644:
                {
                    if ((str.equals(decodeKey("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern()) ? 1 : zero) != 1) {
                        i = -1;
                        break;
                    }
                    i = 12;
                    int i3 = stateIndex + 99;
                    opCounter = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
            case -939888073:
                if (str.equals(decodeText((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                        "",
                        ViewConfiguration.getTapTimeout() >> 16, "", "")
                        .intern())) {
                    int i3 = stateIndex + 117;
                    opCounter = i3 % 128;
                    if ((i3 % 2 == 0 ? 26 : 59) != 59) {
                        i = 3;
                        break;
                    }
                    i = 2;
                    break;
                }
                i = -1;
                break;
            // A match yields 5, which resolves to FiveAdFormat.
            case -853874964:
                if (str.equals(decodeKey("",
                        AndroidCharacter.getMirror('0') - 47).intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -735613671:
                if (str.equals(decodeText((char) (Color.green(0) + 47303),
                        "",
                        1270426503 - (ViewConfiguration.getTouchSlop() >> 8), "",
                        "").intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            // A match yields 3, which the second switch resolves to FiveAdCustomLayout, the same
            // class as index 4.
            case -624329424:
                if (str.equals(decodeKey("",
                        1 - Color.blue(0)).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -295916403:
                {
                    char c = (char) (29514 - TextUtils.getCapsMode("", 0, 0));
                    float maxVolume = AudioTrack.getMaxVolume();
                    if ((str.equals(decodeText(c,
                            "",
                            737987258 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "",
                            "").intern()) ? 65 : 33) != 33) {
                        // Breaking here leaves i at its initial 15, so this name resolves to
                        // FiveAdInterstitialEventListener.
                        break;
                    }
                    i = -1;
                    break;
                }
            // A match yields 7, FiveAdInterstitial, after moving opCounter from stateIndex.
            case -189625759:
                if (str.equals(decodeText((char) (Color.rgb(0, 0, 0) + 16815270),
                        "",
                        Drawable.resolveOpacity(0, 0), "", "").intern())) {
                    int i3 = stateIndex + 27;
                    opCounter = i3 % 128;
                    int i4 = i3 % 2;
                    i = 7;
                    break;
                }
                i = -1;
                break;
            // A match yields 6, the FiveAdInterface type itself.
            case -6611420:
                if ((!str.equals(decodeKey("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern()) ? 0 : one) != 0) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 636996201:
                if (str.equals(decodeKey("",
                        1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    int i3 = opCounter + 35;
                    stateIndex = i3 % 128;
                    i = i3 % 2 != 0 ? 63 : 8;
                    break;
                }
                i = -1;
                break;
            case 890103511:
                {
                    char c = (char) TextUtils.getOffsetBefore("", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if ((!str.equals(decodeText(c,
                            "",
                            211742219 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            "", "").intern()) ? 0 : one) != 0) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                }
            // A match yields 9, FiveAdVideoReward.
            case 1252059573:
                if (str.equals(decodeKey("",
                        TextUtils.getOffsetAfter("", 0) + 1).intern())) {
                    int i3 = opCounter + 19;
                    stateIndex = i3 % 128;
                    int i4 = i3 % 2;
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 1508614908:
                if (str.equals(decodeKey("",
                        -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int i3 = stateIndex + 69;
                    opCounter = i3 % 128;
                    i = (i3 % 2 == 0 ? 29 : 98) != 98 ? 123 : 10;
                    break;
                }
                i = -1;
                break;
            // The test is inverted twice: equals true gives 0, which is not 1, so a match sets i
            // to 11, FiveAdLoadListener.
            case 1835584239:
                if ((!str.equals(decodeText((char) (TextUtils.getTrimmedLength("") + 1713),
                        "",
                        -1 - TextUtils.lastIndexOf("", '0'), "", "")
                        .intern()) ? 1 : zero) != 1) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            // A match yields 1, CreativeType.
            case 1942443945:
                if (str.equals(decodeText((char) KeyEvent.getDeadChar(0, 0),
                        "",
                        View.resolveSize(0, 0), "", "").intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            // A match yields 0, the FiveAd class, and advances stateIndex.
            case 2104624789:
                if ((str.equals(decodeText((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 51220),
                        "", View.MeasureSpec.makeMeasureSpec(0, 0),
                        "", "").intern()) ? 62 : 19) != 19) {
                    int i3 = opCounter + 15;
                    stateIndex = i3 % 128;
                    int i4 = i3 % 2;
                    i = 0;
                    break;
                }
                i = -1;
                break;
            // Any hash not listed, including the empty string's hash 0, goes straight to -1
            // without building a name.
            default:
                i = -1;
                break;
        }
        // Turns the index into a Class; indices 3 and 4 share FiveAdCustomLayout and 13 and 14
        // share AdActivity, so two different names can resolve to one class.
        switch (i) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            // Every -1, and any index outside 0..16, returns null, so callers must handle an
            // unknown name as a null result rather than an exception.
            default:
                return null;
        }
    }

    /**
     * Builds a fresh HashMap on every call, so callers should cache the result rather than call
     * this repeatedly. Each key is an interned decoded name, and each value is a CallHandler that
     * casts list elements to the expected FiveAd types and calls the matching invoke* wrapper.
     */
    @Override
    final Map<String, AdapterBase.CallHandler> getHandlers() {
        // If two decoded names were equal, the later put would replace the earlier handler,
        // leaving fewer entries than puts.
        Map<String, AdapterBase.CallHandler> map = new HashMap<>();
        map.put(decodeText((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                "",
                View.MeasureSpec.getSize(0), "", "").intern(),
                new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Contract for the getter handlers: element 0 of the list is the target object,
                // and a wrong type throws ClassCastException from the cast. The CallContext
                // argument is not read by any handler here.
                return FiveAdBridge.invokeGetAppId((FiveAdConfig) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeText((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                "",
                -16777216 - Color.rgb(0, 0, 0), "", "").intern(),
                new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdBridge.invokeGetSlotId((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeText((char) (MotionEvent.axisFromString("") + 1),
                "",
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 763764956, "",
                "").intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the tag string produced by invokeGetFiveAdTag.
                return FiveAdBridge.invokeGetFiveAdTag((FiveAdInterface) list.get(0));
            }
        });
        char c = (char) (View.combineMeasuredStates(0, 0) + 59607);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeText(c,
                "",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "",
                "").intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdBridge.invokeGetCreativeType((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeText((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14871),
                "",
                (ViewConfiguration.getTouchSlop() >> 8) + 2079588559, "",
                "").intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FiveAdBridge.invokeGetAdParameter((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeKey("",
                1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the listener object itself, so the caller gets the same FiveAdListener
                // instance the ad holds.
                return FiveAdBridge.invokeGetListener((FiveAdInterface) list.get(0));
            }
        });
        map.put(decodeKey("",
                TextUtils.indexOf("", "", 0) + 1).intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Setter handlers take the target at index 0 and the listener at index 1, so the
                // list needs at least two elements, and they return null because the wrapped call
                // is void.
                FiveAdBridge.invokeSetListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeKey("",
                View.combineMeasuredStates(0, 0) + 1).intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // This handler ignores its list entirely; it is the only handler that needs no
                // argument.
                return FiveAdBridge.invokeGetSingleton();
            }
        });
        map.put(decodeText((char) TextUtils.getTrimmedLength(""),
                "",
                android.os.Process.getGidForName("") - 172755801, "",
                "").intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The cast needs a FiveAdCustomLayout; a plain FiveAdInterface that is not a
                // custom layout fails here.
                return FiveAdBridge.invokeGetAdvertiserName((FiveAdCustomLayout) list.get(0));
            }
        });
        map.put(decodeText((char) (14638 - TextUtils.indexOf("", "", 0)),
                "",
                TextUtils.getTrimmedLength("") - 339523398, "", "")
                .intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FiveAdBridge.invokeSetLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
                return null;
            }
        });
        map.put(decodeKey("",
                1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new AdapterBase.CallHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FiveAdBridge.invokeSetViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
                return null;
            }
        });
        // Advances stateIndex once after the table is built; the value i1 is not used.
        int i = opCounter + 19;
        FiveAdBridge.stateIndex = i % 128;
        int i1 = i % 2;
        return map;
    }

    /**
     * Reads the public appId field of the config directly; no method of FiveAdConfig is called.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        int i = opCounter + 113;
        stateIndex = i % 128;
        int i1 = i % 2;
        String appId = fiveAdConfig.appId;
        int i2 = stateIndex + 77;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return appId;
    }

    /**
     * Delegates to FiveAdInterface.getSlotId and returns its value unchanged, moving stateIndex
     * twice from opCounter.
     */
    private static String getSlotId(FiveAdInterface fiveAdInterface) {
        int i = opCounter + 45;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 29 : 12;
        String slotId = fiveAdInterface.getSlotId();
        if (i1 != 12) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = opCounter + 23;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return slotId;
    }

    /**
     * Delegates to FiveAdInterface.getFiveAdTag; opCounter is set from stateIndex first, and
     * stateIndex is then set from the new opCounter.
     */
    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int i = stateIndex + 77;
        opCounter = i % 128;
        int i1 = i % 2 == 0 ? 91 : 54;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        if (i1 != 54) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = opCounter + 29;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return fiveAdTag;
    }

    /**
     * Delegates to FiveAdInterface.getCreativeType, setting stateIndex from opCounter before the
     * call.
     */
    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int i = opCounter + 87;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 48 : 65;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        if (i1 == 48) {
            try {
                ((FiveAdBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeType;
    }

    /**
     * Delegates to FiveAdInterface.getAdParameter; the second step reads the stateIndex it just
     * wrote, so the two updates are chained.
     */
    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int i = opCounter + 1;
        stateIndex = i % 128;
        int i1 = i % 2;
        String adParameter = fiveAdInterface.getAdParameter();
        int i2 = stateIndex + 119;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return adParameter;
    }

    /**
     * Delegates to FiveAdInterface.getListener, then sets stateIndex from the opCounter written a
     * line earlier.
     */
    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int i = stateIndex + 35;
        opCounter = i % 128;
        int i1 = i % 2;
        FiveAdListener listener = fiveAdInterface.getListener();
        int i2 = opCounter + 13;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 41 : 97) != 97) {
            try {
                ((FiveAdBridge) null).superHashCode();
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    /**
     * Delegates to FiveAdInterface.setListener; whether an earlier listener is replaced is decided
     * by that method.
     */
    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        int i = opCounter + 27;
        stateIndex = i % 128;
        int i1 = i % 2;
        fiveAdInterface.setListener(fiveAdListener);
        int i2 = opCounter + 113;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((FiveAdBridge) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls FiveAd.getSingleton in both branches, so the returned object does not depend on
     * counter parity.
     */
    private static FiveAd getSingleton() {
        int i = stateIndex + 5;
        opCounter = i % 128;
        FiveAd singleton;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            singleton = FiveAd.getSingleton();
        } else {
            singleton = FiveAd.getSingleton();
            try {
                int i1 = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return singleton;
    }

    /**
     * Delegates to FiveAdCustomLayout.getAdvertiserName; both counter steps write stateIndex from
     * opCounter.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int i = opCounter + 13;
        stateIndex = i % 128;
        int i1 = i % 2;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        int i2 = opCounter + 97;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return advertiserName;
    }

    /**
     * Delegates to FiveAdInterface.setViewEventListener after moving stateIndex from opCounter.
     */
    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        int i = opCounter + 63;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (i1 == 1) {
            try {
                int i2 = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Delegates to FiveAdInterface.setLoadListener and then moves the counters in both directions.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        int i = stateIndex + 85;
        opCounter = i % 128;
        int i1 = i % 2;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int i2 = opCounter + 7;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes an obfuscated string literal with a rolling multiplicative keystream.
    private static String decodeText(char mask, String data, int shift, String key, String seed) {
        // Precondition: seed, key and data must all be non-null, and key and seed need at least
        // four chars each, since the loop indexes both modulo 4. The output always has the same
        // length as data.
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // The lock is needed because the loop index and the running value live in static
        // RollingCipher fields; two threads decoding at once would otherwise share one position
        // counter and mix up each other's output.
        synchronized (RollingCipher.lock) {
            // Working copies, so the key and seed arrays are not changed by the decode.
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // mask changes only the first key char, and shift changes only the third seed char;
            // all other key state comes from the key and seed strings.
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            RollingCipher.position = 0;
            while (RollingCipher.position < length) {
                // Each step reads seed slot (p+2)%4 and writes slot (p+3)%4; for p = 0 that means
                // reading slot 2 and writing slot 3, so the state turns over every four chars.
                int i1 = (RollingCipher.position + 2) % 4;
                int i2 = (RollingCipher.position + 3) % 4;
                // The new value is key[p%4] * 32718 plus a seed char, reduced modulo 65535, so it
                // always fits in a char.
                RollingCipher.current = (char) ((keyState[RollingCipher.position % 4] * 32718 + seedState[i1]) % 65535);
                // The seed slot gets the quotient of the same kind of product divided by 65535,
                // which acts as the carry for the next step.
                seedState[i2] = (char) ((keyState[i2] * 32718 + seedState[i1]) / 65535);
                keyState[i2] = RollingCipher.current;
                int index = RollingCipher.position;
                char encoded = input[RollingCipher.position];
                // Each output char is the input char XORed with the fresh keystream value and the
                // three static masks, truncated to 16 bits.
                output[index] = (char) (keyState[i2] ^ encoded ^ cipherKey ^ mixKey ^ charKey);
                RollingCipher.position++;
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes an obfuscated string literal; the first four chars of the prepared buffer are the key.
    private static String decodeKey(String data, int shift) {
        // data must be non-null, since a null array is passed to XorCipher.prepare; with shift it
        // decides the prepared buffer handed back.
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        // Serializes use of the static XorCipher.index and offset fields, which act as the loop
        // counters.
        synchronized (XorCipher.lock) {
            char[] chars = XorCipher.prepare(timeSeed, input, shift);
            // Starting at 4 leaves chars 0..3 untouched, so chars[index % 4] always reads an
            // original key char rather than one already decoded.
            XorCipher.index = 4;
            while (XorCipher.index < chars.length) {
                XorCipher.offset = XorCipher.index - 4;
                // Mask for index n is key char n % 4 XOR (n - 4) * timeSeed; for n = 4 the offset
                // is 0, so only the key char applies.
                chars[XorCipher.index] = (char) (chars[XorCipher.index] ^ chars[XorCipher.index % 4] ^ XorCipher.offset * timeSeed);
                XorCipher.index++;
            }
            // Drops the four key chars; a buffer of exactly four chars gives an empty string.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    /**
     * Returns AdapterBase's hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
