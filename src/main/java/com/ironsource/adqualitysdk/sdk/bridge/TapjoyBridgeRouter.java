package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridgeRouter extends AdapterBase {
    // Flow counters; evenCounter always stays even and oddCounter always stays odd.
    private static int evenCounter;
    private static int oddCounter = 1;
    private static char[] scrambledChars = {};
    private static char cipherKey0 = '\uc4cf';
    private static char cipherKey3 = '\u0b89';
    private static char cipherKey1 = '\u0189';
    private static char cipherKey2 = '\u6d8c';

    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> hashMap = new HashMap<>();
        hashMap.put(decryptText("", 16 - View.combineMeasuredStates(0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getPlacementName((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(unscrambleText("", new int[]{}, true).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getPlacementUrl((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(unscrambleText("", new int[]{}, false).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getPlacementResponse((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(unscrambleText("", new int[]{}, true).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getPlacementTitle((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decryptText("", 10 - android.os.Process.getGidForName("")).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getPlacementListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decryptText("", 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getPlacementVideoListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decryptText("", TextUtils.getOffsetAfter("", 0) + 16).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                TapjoyBridgeRouter.setPlacementVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decryptText("", TextUtils.getOffsetAfter("", 0) + 10).intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return TapjoyBridgeRouter.getSplitWebViewUrl((TJSplitWebView) list.get(0));
            }
        });
        int i = evenCounter + 27;
        oddCounter = i % 128;
        i = i % 2;
        return hashMap;
    }

    @Override
    public final String getVersion() {
        int i = evenCounter + 35;
        oddCounter = i % 128;
        String version = Tapjoy.getVersion();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = evenCounter + 85;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return version;
    }

    public TapjoyBridgeRouter(String name) {
        super(name);
    }

    // Maps a class name (matched by hash, then by the deciphered name) to the Tapjoy class.
    @Override
    final Class resolveClass(String str) {
        int index = 4;
        switch (str.hashCode()) {
            case -1983375197:
                index = str.equals(unscrambleText(null, new int[]{}, true).intern()) ? 22 : -1;
                break;
            case -1687314074: {
                float maxVolume = AudioTrack.getMaxVolume();
                index = str.equals(decryptText("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28).intern()) ? 8 : -1;
                break;
            }
            case -1640254126:
                index = str.equals(unscrambleText("", new int[]{}, false).intern()) ? 2 : -1;
                break;
            case -1628534628:
                index = str.equals(unscrambleText("", new int[]{}, false).intern()) ? 9 : -1;
                break;
            case -1429063965:
                index = str.equals(decryptText("",
                        19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 14 : -1;
                break;
            case -1414965228:
                if (str.equals(decryptText("",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13).intern())) {
                    int i = oddCounter + 71;
                    evenCounter = i % 128;
                    i = i % 2;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309:
                index = str.equals(decryptText("",
                        20 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()) ? 12 : -1;
                break;
            case -872754855:
                if (!str.equals(decryptText("", Color.alpha(0) + 15).intern())) {
                    index = -1;
                }
                break;
            case -721136035:
                index = str.equals(decryptText("",
                        8 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()) ? 13 : -1;
                break;
            case -668579974:
                index = str.equals(unscrambleText("", new int[]{}, false).intern()) ? 10 : -1;
                break;
            case -593336436:
                if (str.equals(decryptText("", Color.argb(0, 0, 0, 0) + 23).intern())) {
                    int i = evenCounter + 83;
                    oddCounter = i % 128;
                    i = i % 2;
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -217417742:
                index = str.equals(decryptText("",
                        34 - TextUtils.indexOf("", '0')).intern()) ? 6 : -1;
                break;
            case 178410181:
                index = str.equals(unscrambleText("", new int[]{}, false).intern()) ? 25 : -1;
                break;
            case 206635148:
                if (str.equals(unscrambleText("", new int[]{}, true).intern())) {
                    int i = oddCounter + 29;
                    evenCounter = i % 128;
                    index = i % 2 != 0 ? 1 : 0;
                    break;
                }
                index = -1;
                break;
            case 268330895:
                index = str.equals(decryptText("",
                        16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()) ? 19 : -1;
                break;
            case 327820672: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                index = str.equals(decryptText("",
                        25 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern()) ? 18 : -1;
                break;
            }
            case 705136807:
                index = str.equals(decryptText("",
                        TextUtils.indexOf("", "", 0, 0) + 10).intern()) ? 20 : -1;
                break;
            case 741045788:
                if (str.equals(unscrambleText("", new int[]{}, true).intern())) {
                    int i = evenCounter + 1;
                    oddCounter = i % 128;
                    index = i % 2 == 0 ? 0 : 1;
                    break;
                }
                index = -1;
                break;
            case 832039888:
                index = str.equals(unscrambleText("", new int[]{}, false).intern()) ? 16 : -1;
                break;
            case 906946425:
                index = str.equals(decryptText("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 15).intern()) ? 15 : -1;
                break;
            case 1317517621:
                index = str.equals(decryptText("",
                        AndroidCharacter.getMirror('0') - 34).intern()) ? 24 : -1;
                break;
            case 1504750787:
                if (str.equals(decryptText("",
                        9 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 11;
                    int i = evenCounter + 121;
                    oddCounter = i % 128;
                    i = i % 2;
                    break;
                }
                index = -1;
                break;
            case 1519750415:
                if (!str.equals(unscrambleText("", new int[]{}, false).intern())) {
                    index = -1;
                    break;
                }
                int i = evenCounter + 89;
                oddCounter = i % 128;
                i = i % 2;
                index = 21;
                break;
            case 1815593736:
                if (str.equals(unscrambleText("", new int[]{}, true).intern())) {
                    int i2 = evenCounter + 15;
                    oddCounter = i2 % 128;
                    index = i2 % 2 == 0 ? 79 : 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874:
                index = str.equals(unscrambleText("", new int[]{}, false).intern()) ? 17 : -1;
                break;
            case 2041573826:
                index = str.equals(unscrambleText(null, new int[]{}, true).intern()) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    private static String getPlacementName(TJPlacementData placementData) {
        int i = oddCounter + 39;
        evenCounter = i % 128;
        int flag = i % 2 != 0 ? 9 : 30;
        String placementName = placementData.getPlacementName();
        if (flag == 9) {
            Object obj2 = null;
            obj2.hashCode();
        }
        i = oddCounter + 55;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            i = 61 / 0;
        }
        return placementName;
    }

    private static String getPlacementUrl(TJPlacementData placementData) {
        int i = oddCounter + 61;
        evenCounter = i % 128;
        i = i % 2;
        String url = placementData.getUrl();
        if (i != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = evenCounter + 111;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return url;
    }

    private static String getPlacementResponse(TJPlacementData placementData) {
        int i = oddCounter + 119;
        evenCounter = i % 128;
        i = i % 2;
        String httpResponse = placementData.getHttpResponse();
        int i2 = oddCounter + 29;
        evenCounter = i2 % 128;
        i2 = i2 % 2;
        return httpResponse;
    }

    private static String getPlacementTitle(TJPlacement placement) {
        int i = evenCounter + 123;
        oddCounter = i % 128;
        int flag = i % 2 == 0 ? 73 : 18;
        String name = placement.getName();
        if (flag == 73) {
            Object obj2 = null;
            obj2.hashCode();
        }
        return name;
    }

    private static TJPlacementListener getPlacementListener(TJPlacement placement) {
        int i = oddCounter + 11;
        evenCounter = i % 128;
        int flag = i % 2 != 0 ? 91 : 19;
        TJPlacementListener listener = placement.getListener();
        if (flag == 91) {
            int length = ((Object[]) null).length;
        }
        int i2 = evenCounter + 109;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            i2 = 16 / 0;
        }
        return listener;
    }

    private static TJPlacementVideoListener getPlacementVideoListener(TJPlacement placement) {
        int i = oddCounter + 5;
        evenCounter = i % 128;
        i = i % 2;
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        int i2 = evenCounter + 97;
        oddCounter = i2 % 128;
        i2 = i2 % 2;
        return videoListener;
    }

    private static void setPlacementVideoListener(TJPlacement placement, TJPlacementVideoListener videoListener) {
        int i = evenCounter + 67;
        oddCounter = i % 128;
        i = i % 2;
        placement.setVideoListener(videoListener);
        i = evenCounter + 53;
        oddCounter = i % 128;
        i %= 2;
    }

    private static String getSplitWebViewUrl(TJSplitWebView splitWebView) {
        int i = oddCounter + 89;
        evenCounter = i % 128;
        int flag = i % 2 != 0 ? 1 : 0;
        String lastUrl = splitWebView.getLastUrl();
        if (flag != 0) {
            int length = ((Object[]) null).length;
        }
        return lastUrl;
    }

    // Rebuilds a string from a slice of scrambledChars: bit-unpacking, rotation, reversal and offset.
    private static String unscrambleText(String mask, int[] params, boolean reverse) {
        try {
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int count = params[1];
                int offset = params[2];
                int rotation = params[3];
                char[] source = TapjoyBridgeRouter.scrambledChars;
                char[] chars = new char[count];
                System.arraycopy(source, start, chars, 0, count);
                if (bytes != null) {
                    char[] unpacked = new char[count];
                    DecodeState.index = 0;
                    char previous = '\u0000';
                    while (DecodeState.index < count) {
                        if (bytes[DecodeState.index] == 1) {
                            unpacked[DecodeState.index] = (char) (((chars[DecodeState.index] << 1) + 1) - previous);
                        } else {
                            unpacked[DecodeState.index] =
                                    (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int tail = count - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        reversed[DecodeState.index] = chars[(count - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (offset > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Deciphers pairs of chars with a 16-round TEA-style block cipher and keeps the first length chars.
    private static String decryptText(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (BlockCipher.lock) {
            char[] output = new char[input.length];
            BlockCipher.index = 0;
            char[] block = new char[2];
            while (BlockCipher.index < input.length) {
                block[0] = input[BlockCipher.index];
                block[1] = input[BlockCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + cipherKey0 ^ (block[0] >>> 5) + cipherKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + cipherKey2 ^ (block[1] >>> 5) + cipherKey3;
                    sum -= 40503;
                }
                output[BlockCipher.index] = block[0];
                output[BlockCipher.index + 1] = block[1];
                BlockCipher.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
