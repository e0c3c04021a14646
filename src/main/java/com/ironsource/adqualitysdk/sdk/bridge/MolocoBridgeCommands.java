/*
 * Adapts Moloco ad SDK types to a bridge that looks things up by string name. resolveClass maps a
 * name to a Moloco class through two switches, and getHandlers returns a map from command names to
 * handlers that fetch the Moloco singleton or read and replace a Banner's show listener. Every
 * lookup key is built at run time by one of two private decoders, decryptString or decodeString,
 * and each decoder holds its own shared static state's lock while it works. getVersionName reads a
 * field of the Moloco BuildConfig class through ReflectionHelper's config reader and gives null on
 * any failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MolocoBridgeCommands extends AdapterBase {
    /**
     * The name is passed unchanged to AdapterBase, which keeps it.
     */
    public MolocoBridgeCommands(String name) {
        super(name);
    }

    @Override
    public final String getVersionName() {
        // Any Throwable from the config lookup or the name decoding is caught and becomes null, so
        // callers must accept a null version.
        try {
            ConfigReader configReader = ReflectionHelper.getInstance().getConfig();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The ternary reduces the timeout to its sign, -1, 0 or 1, so the decrypt offset 1
            // minus sign is 2, 1 or 0; a positive timeout gives sign 1 and offset 0.
            int timeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            return configReader.readField(BuildConfig.class, decryptString("", 1 - timeoutSign).intern());
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Override
    final Class resolveClass(String str) {
        // c holds the index picked by the first switch; -1 means no match and makes the second
        // switch return null.
        int c;
        // The hash only narrows the choice to one candidate and equals then confirms it, because
        // different strings can share a hash; a hash hit whose string differs sets c to -1 instead
        // of trying another case.
        switch (str.hashCode()) {
            case -1984684559:
                if (str.equals(decryptString("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case -1940439161:
                if (str.equals(decryptString("", Drawable.resolveOpacity(0, 0)).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case -1921270373:
                if (str.equals(decryptString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case -1483746188:
                if (str.equals(decryptString("", ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case -1473265726:
                if (str.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 31, "",
                        7 - TextUtils.indexOf("", '0'), 151 - Color.red(0), true).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case -1435839138:
                if (str.equals(decodeString(12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "",
                        2 - View.MeasureSpec.getMode(0), (ViewConfiguration.getTouchSlop() >> 8) + 153, false).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case -1413560652: {
                // The three decode arguments come from platform calls; the timeout is reduced to
                // its sign before it is subtracted from 155, so a positive timeout gives 154.
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 14;
                int shift = 49 - AndroidCharacter.getMirror('0');
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString(length, "", shift,
                        155 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), false).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            }
            case -1323289850: {
                int length = 91 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int shift = View.combineMeasuredStates(0, 0) + 78;
                // The fraction is reduced to its sign, -1, 0 or 1, and added to 153 to form the
                // decode offset.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString(length, "", shift,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 153, false).intern())) {
                    c = 17;
                    break;
                }
                c = -1;
                break;
            }
            case -789262976:
                if (str.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 16, "",
                        14 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getJumpTapTimeout() >> 16) + 154, true).intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case -671875674: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13, "",
                        View.resolveSizeAndState(0, 0, 0) + 4, TextUtils.indexOf("", "") + 154, false).intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            }
            case -556413696: {
                int length = 26 - (ViewConfiguration.getTouchSlop() >> 8);
                // The packed position is reduced to its sign and subtracted from 16, so a sign of
                // 0 leaves the rotation at 16.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(length, "",
                        16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        TextUtils.getOffsetBefore("", 0) + 156, true).intern())) {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            }
            case -543102915: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString("",
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            }
            case -517600968:
                if (str.equals(decryptString("", TextUtils.indexOf("", "", 0, 0)).intern())) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            case -316379660:
                if (str.equals(decodeString(8 - View.getDefaultSize(0, 0), "",
                        Color.argb(0, 0, 0, 0) + 7, (ViewConfiguration.getEdgeSlop() >> 16) + 150, true).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 320151695:
                if (str.equals(decodeString(Color.alpha(0) + 14, "",
                        5 - View.getDefaultSize(0, 0), 155 - Color.red(0), false).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 664452134:
                if (str.equals(decodeString(77 - KeyEvent.getDeadChar(0, 0), "",
                        TextUtils.getOffsetBefore("", 0) + 48, TextUtils.indexOf("", "", 0) + 153, false).intern())) {
                    c = 19;
                    break;
                }
                c = -1;
                break;
            case 704479150:
                if (str.equals(decodeString(33 - ExpandableListView.getPackedPositionChild(0L), "",
                        12 - (ViewConfiguration.getScrollBarSize() >> 8), 156 - Color.alpha(0), true).intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case 1395486086:
                if (str.equals(decodeString(12 - ExpandableListView.getPackedPositionChild(0L), "",
                        7 - KeyEvent.keyCodeFromString(""), ExpandableListView.getPackedPositionChild(0L) + 156, false).intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case 1928690944:
                if (str.equals(decryptString("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 1982491468: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decryptString("",
                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            }
            default:
                c = -1;
                break;
        }
        // The second switch turns the index into a class; the index pairs 5 and 6, 14 and 15, 16
        // and 17, and 18 and 19 each return one class, so two different names resolve to the same
        // type.
        switch (c) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
                return Banner.class;
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
                return MraidActivity.class;
            case 15:
                return MraidActivity.class;
            case 16:
                return StaticAdActivity.class;
            case 17:
                return StaticAdActivity.class;
            case 18:
                return VastActivity.class;
            case 19:
                return VastActivity.class;
            // An unknown name gives null rather than an exception, so callers must check the
            // result before using it.
            default:
                return null;
        }
    }

    @Override
    final Map<String, MethodHandler> getHandlers() {
        // A new map is built on each call, and its three keys are decoded again each time; a later
        // put with an equal key would replace an earlier handler.
        HashMap hashMap = new HashMap();
        hashMap.put(decryptString("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return MolocoBridgeCommands.getMolocoInstance();
            }
        });
        // As above, the minimum volume is reduced to its sign and added to 154 to give the last
        // decode argument.
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23;
        int shift = 3 - TextUtils.indexOf("", '0', 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(decodeString(length, "", shift, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 154, true).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The handler expects a Banner at index 0; an empty list or a wrong type throws,
                // and nothing here catches it, so the error reaches the caller.
                return MolocoBridgeCommands.getShowListener((Banner) list.get(0));
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        // Two separate uptime reads are each reduced to a sign; with a positive uptime the length
        // is 23 and the last argument is 155.
        int setterLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
        int setterShift = TextUtils.getOffsetBefore("", 0) + 15;
        long uptimeMillisAgain = SystemClock.uptimeMillis();
        hashMap.put(decodeString(setterLength, "", setterShift, 156 - (uptimeMillisAgain < 0L ? -1 : uptimeMillisAgain == 0L ? 0 : 1), true).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Index 0 must be the Banner and index 1 its new listener; the handler returns
                // null because the setter has no result.
                MolocoBridgeCommands.setShowListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        return hashMap;
    }

    private static Object getMolocoInstance() {
        // Returns the single Moloco object held in the static INSTANCE field.
        return Moloco.INSTANCE;
    }

    private static BannerAdShowListener getShowListener(Banner banner) {
        // Delegates to the banner, so the listener returned is whatever the banner currently
        // holds.
        return banner.getAdShowListener();
    }

    private static void setShowListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        // Replaces the banner's listener with the given one.
        banner.setAdShowListener(bannerAdShowListener);
    }
    /**
     * Key used by decryptString: it is multiplied by each character's position and XORed into that
     * character.
     */
    private static long cipherKey = 308114721020888028L;
    /**
     * Subtracted from every character in decodeString after the caller's offset is added, so the
     * net shift is offset minus 53; for example, an offset of 154 moves each char up by 101.
     */
    private static int charOffset = 53;

    // Decodes an obfuscated string: the first four chars act as the XOR seed for the rest.
    private static String decryptString(String encoded, int offset) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // XorState keeps its loop counters in static fields, so the lock stops two threads from
        // overwriting each other's index and offset mid-decode.
        synchronized (XorState.lock) {
            char[] scrambled = XorState.scramble(cipherKey, input, offset);
            // Decoding starts at 4 because the first four characters act as the seed, and they are
            // left out of the returned string.
            XorState.index = 4;
            while (XorState.index < scrambled.length) {
                XorState.offset = XorState.index - 4;
                // Each character is XORed with the seed character at index mod 4 and with the long
                // product of its position and the key; the cast to char keeps only the low 16 bits
                // of the result.
                scrambled[XorState.index] = (char) (scrambled[XorState.index] ^ scrambled[XorState.index % 4] ^ XorState.offset * cipherKey);
                XorState.index++;
            }
            return new String(scrambled, 4, scrambled.length - 4);
        }
    }

    // Decodes an obfuscated string by shifting char values, rotating and optionally reversing.
    private static String decodeString(int length, String encoded, int rotation, int offset, boolean reverse) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // Like decryptString, this decoder locks CipherState because its index, current and shift
        // fields are static and shared by all callers.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Reads exactly length characters from the input, so the input must hold at least
                // length characters, or indexing past its end throws.
                CipherState.current = input[CipherState.index];
                // The offset is added and charOffset is subtracted in two steps, and each step
                // wraps to a 16-bit char.
                chars[CipherState.index] = (char) (CipherState.current + offset);
                chars[CipherState.index] = (char) (chars[CipherState.index] - charOffset);
                CipherState.index++;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
            // "cdeab", since the first two chars go to the end and the rest move to the front. A
            // rotation of zero or less skips this step, and a rotation larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                CipherState.shift = rotation;
                // A copy is needed because the two arraycopy calls write into chars while still
                // reading the original order.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, chars, 0, length - CipherState.shift);
            }
            // Reversal runs after rotation, and the two steps do not commute: "abcde" with
            // rotation 2 gives "cdeab", which reverses to "baedc", while reversing first and then
            // rotating gives "cbaed".
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (true) {
                    if (CipherState.index >= length) {
                        break;
                    }
                    // Position i takes the character at length minus i minus 1, so the first and
                    // last characters swap, and a length of 1 leaves the string unchanged.
                    reversed[CipherState.index] = chars[(length - CipherState.index) - 1];
                    CipherState.index++;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

}
