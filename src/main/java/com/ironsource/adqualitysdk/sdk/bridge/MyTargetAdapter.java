/*
 * Connects the ad-quality SDK to the myTarget ad library as an AdapterBase subclass: it reports
 * the library version, turns string keys into myTarget classes, and supplies named method
 * handlers. findClass works in two stages. A switch on the key's hash code picks a candidate, and
 * an equals check against a run-time decoded string confirms it and sets an index; a second switch
 * then maps that index to a class literal. Every key and field name comes from decodeString or
 * decodeChars. guardIndex and guardCounter are static mod-128 counters that several methods update
 * and then test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetAdapter extends AdapterBase {

    /**
     * Source characters for decodeString, which copies a slice of it chosen by the start and
     * length parameters.
     */
    private static char[] charTable;
    /**
     * Source characters for decodeChars, which reads it at offset plus each output position.
     */
    private static char[] keyTable;
    /**
     * Multiplied by the output position in decodeChars and XOR-ed into each character.
     */
    private static long keyValue;
    // Guard counters; their odd/even invariant keeps the trap branches below unreachable.
    private static int guardIndex;
    private static int guardCounter;

    static {
        charTable = new char[]{};
        keyTable = new char[]{};
        keyValue = 2198836565376227564L;
        guardIndex = 1;
    }

    public MyTargetAdapter(String name) {
        super(name);
    }

    @Override
    public final String getVersion() {
        guardIndex = (guardCounter + 5) % 128;
        // evenGuard is true only when guardIndex is even, because 17 differs from '(' (40), while
        // '(' compared with itself gives false; with guardCounter at 0, guardIndex becomes 5 and
        // the flag is false.
        boolean evenGuard = (guardIndex % 2 == 0 ? (char) 17 : '(') != '(';
        try {
            // Both arms do the same lookup: the field is static, so get(null) reads it without an
            // instance, and the cast assumes it holds a String.
            return evenGuard ? (String) MyTargetVersion.class.getDeclaredField(decodeString("", new int[]{}, true).intern()).get(null) : (String) MyTargetVersion.class.getDeclaredField(decodeString("", new int[]{}, true).intern()).get(null);
        } catch (Exception fieldError) {
            try {
                // Fallback when the direct reflective read throws: the field name comes from
                // decodeChars with seed 7103, because TextUtils.indexOf on an empty string returns
                // -1, and length 12.
                return ReflectionHelper.getInstance().getReflector().getStaticString(MyTargetVersion.class,
                        decodeChars((char) (TextUtils.indexOf("", '0', 0, 0) + 7104),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                ExpandableListView.getPackedPositionGroup(0L) + 12).intern());
            } catch (Exception reflectError) {
                // Returns null when both lookups fail, so callers must accept a null version.
                return null;
            }
        }
    }

    // Maps an encoded class key to the matching myTarget SDK class.
    @Override
    final Class findClass(String str) throws UnsupportedEncodingException {
        // Stays -1 when no key matches, which reaches the default case of the second switch and
        // returns null.
        int i = -1;
        // Hash codes only choose a candidate; the equals check in each case guards against a
        // different string with the same hash.
        switch (str.hashCode()) {
            case -2103294848:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    i = 9;
                    break;
                }
                break;
            case -1850459313:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    i = 13;
                    break;
                }
                break;
            case -1766129765:
                if (str.equals(decodeChars((char) Color.red(0),
                        Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 40,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15).intern())) {
                    i = 2;
                    break;
                }
                break;
            case -1282477456:
                if (str.equals(decodeChars((char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 47912),
                        26 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 15).intern())) {
                    i = 1;
                    break;
                }
                break;
            case -958537051:
                if (str.equals(decodeString("", new int[]{}, true).intern())) {
                    guardCounter = (guardIndex + 29) % 128;
                    // i is 7 (VideoData) when guardCounter is even; 114 matches no index in the
                    // second switch, so that path returns null.
                    i = guardCounter % 2 == 0 ? 7 : 114;
                    break;
                }
                break;
            case -609786639:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    guardCounter = (guardIndex + 89) % 128;
                    // An even guardCounter gives 14 (RewardedAd); 88 matches no index and gives
                    // null.
                    i = guardCounter % 2 != 0 ? 88 : 14;
                    break;
                }
                break;
            case -498709917: {
                float maxVolume = AudioTrack.getMaxVolume();
                // Offset is 116 because getMirror('0') returns '0' (48) and 48 + 68 = 116;
                // maxVolume is positive, so the length is 23 - 1 = 22.
                if (str.equals(decodeChars((char) (android.os.Process.myPid() >> 22),
                        AndroidCharacter.getMirror('0') + 68,
                        23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    guardCounter = (guardIndex + 77) % 128;
                    i = 12;
                    break;
                }
                break;
            }
            case -393802555:
                if (str.equals(decodeString("", new int[]{}, true).intern())) {
                    i = 15;
                    break;
                }
                break;
            case 65555862:
                if (str.equals(decodeString("", new int[]{}, true).intern())) {
                    i = 19;
                    break;
                }
                break;
            case 320151695:
                if (str.equals(decodeChars((char) Color.alpha(0),
                        103 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L),
                        14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    i = 11;
                    break;
                }
                break;
            case 421929408:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    guardCounter = (guardIndex + 27) % 128;
                    // An even guardCounter gives 10 (BaseInterstitialAd); 65 gives null.
                    i = guardCounter % 2 != 0 ? 65 : 10;
                    break;
                }
                break;
            case 448638071: {
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeChars((char) (android.os.Process.getGidForName("") + 1),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 138,
                        12 - View.MeasureSpec.getSize(0)).intern())) {
                    guardIndex = (guardCounter + 71) % 128;
                    // An odd guardIndex gives 16 (CustomParams); 115 gives null.
                    i = guardIndex % 2 == 0 ? 115 : 16;
                    break;
                }
                break;
            }
            case 487251537:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    guardIndex = (guardCounter + 101) % 128;
                    i = 5;
                    break;
                }
                break;
            case 544598087: {
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeChars((char) Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 57,
                        37 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    i = 4;
                    break;
                }
                break;
            }
            case 1125320581:
                if (!str.equals(decodeChars((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        92 - TextUtils.lastIndexOf("", '0', 0),
                        8 - TextUtils.indexOf("", '0')).intern())) {
                    break;
                } else {
                    guardIndex = (guardCounter + 99) % 128;
                    // An odd guardIndex gives 8 (ImageData); 108 gives null.
                    i = guardIndex % 2 == 0 ? 108 : 8;
                    break;
                }
            case 1146816194:
                if (str.equals(decodeChars((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 150,
                        (android.os.Process.myTid() >> 22) + 12).intern())) {
                    i = 17;
                    break;
                }
                break;
            case 1413638316:
                if (str.equals(decodeString("", new int[]{}, true).intern())) {
                    i = 3;
                    break;
                }
                break;
            case 1955824356:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    i = 18;
                    break;
                }
                break;
            case 1982630644:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    i = 6;
                    break;
                }
                break;
            case 2040577055: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // Thread CPU time is never below -1, so Long.compare yields 1 and the seed is 0;
                // complexToFloat(0) is 0, so the offset is 12, and the length is 62 - 48 = 14.
                if (str.equals(decodeChars((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1),
                        12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        62 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 0;
                    break;
                }
                break;
            }
        }
        // Maps the matched index to a class literal; indices 3 and 4 both give MyTargetActivity,
        // so two different keys resolve to the same class.
        switch (i) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.MethodHandler> getHandlers() {
        // Keys are decoded method names, and each value runs that method for the bridge; exactly
        // one entry is added here.
        HashMap<String, AdapterBase.MethodHandler> hashMap = new HashMap<>();
        hashMap.put(decodeChars((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (android.os.Process.myPid() >> 22) + 162,
                13 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new AdapterBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Takes the first argument as a Reward: an empty list throws
                // IndexOutOfBoundsException and any other type throws ClassCastException.
                return MyTargetAdapter.getRewardType((Reward) list.get(0));
            }
        });
        guardCounter = (guardIndex + 37) % 128;
        if (guardCounter % 2 != 0) {
            throw new NullPointerException();
        }
        return hashMap;
    }

    private static String getRewardType(Reward reward) {
        guardCounter = (guardIndex + 35) % 128;
        // Reads the public type field directly, so a null reward throws NullPointerException.
        String type = reward.type;
        if (guardCounter % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return type;
    }

    // Decodes a string from the shared character table using a bit mask, rotation, reversal and shift.
    private static String decodeString(String mask, int[] params, boolean reverse) throws UnsupportedEncodingException {
        byte[] bytes = mask != null ? mask.getBytes("") : null;
        // The lock is needed because DecodeState.index is a shared static loop counter, so two
        // unsynchronized calls would corrupt each other's position.
        synchronized (DecodeState.lock) {
            // params must hold at least four entries in the order start, length, shift, rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            // start + length must lie within charTable, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                char previous = 0;
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    if (bytes[DecodeState.index] == 1) {
                        // Each output is twice the input plus the mask bit minus the previous
                        // output, e.g. input 65 with bit 1 and previous 0 gives 131, and 131
                        // becomes the next previous value.
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places, e.g. "abcde" with rotation 2 becomes "cdeab";
            // rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            // Reversal runs after rotation and before the shift, so the order of the four steps
            // decides the result.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    // Subtracts the shift from every character, and only when the shift is
                    // positive.
                    chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            return new String(chars);
        }
    }

    // Decodes a string by XOR-ing a slice of the key table with a position-dependent key.
    private static String decodeChars(char xorSeed, int offset, int length) {
        // CharCipher.counter is shared static state, so the lock keeps concurrent decodes from
        // stepping on each other.
        synchronized (CharCipher.lock) {
            char[] destChars = new char[length];
            CharCipher.counter = 0;
            while (CharCipher.counter < length) {
                // The long product is truncated to 16 bits by the char cast; at position 0 the
                // product is 0, so the first output is xorSeed ^ keyTable[offset]; offset + length
                // must stay within keyTable.
                destChars[CharCipher.counter] = (char) (xorSeed ^ (CharCipher.counter * keyValue) ^ keyTable[CharCipher.counter + offset]);
                CharCipher.counter++;
            }
            return new String(destChars);
        }
    }
}
