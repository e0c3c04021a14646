package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActivityEventSender extends ViewActivityCallback {
    // Counters that drive the opaque branch conditions below.
    private static int shadow;
    private static int sequence = 1;
    private static char maskChar = '\ue6d4';
    private static long maskLong;
    private static int maskInt;
    private EventBridge bridge;
    private boolean synchronous;

    ActivityEventSender(EventBridge eventBridge, boolean synchronous) {
        super();
        this.bridge = eventBridge;
        this.synchronous = synchronous;
    }

    @Override
    public final void onAdLoaded(JSONObject data, Object target, Object host) {
        int step = sequence + 43;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        onAdLoaded(data, (View) target, (Activity) host);
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = sequence + 107;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 25 : 38) != 25) {
            return;
        }
        try {
            int trap = 96 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdLoadFailed(JSONObject data, Object target, Object extra, Object host) {
        int step = sequence + 79;
        shadow = step % 128;
        int parity = step % 2;
        onAdLoadFailed(data, (View) target, extra, (Activity) host);
        int nextStep = sequence + 35;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ActivityEventSender) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdShown(JSONObject data, Object target, Object host) {
        int step = sequence + 91;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        onAdShown(data, (View) target, (Activity) host);
        if (branch == 1) {
            try {
                int trap = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdShowFailed(JSONObject data, Object target, Object extra, Object host) {
        int step = shadow + 69;
        sequence = step % 128;
        int parity = step % 2;
        onAdShowFailed(data, (View) target, extra, (Activity) host);
        int nextStep = sequence + 43;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 61 : 44) != 44) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdClicked(JSONObject data, Object target, Object host) {
        int step = sequence + 57;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 51 : 8;
        onAdClicked(data, (View) target, (Activity) host);
        if (branch != 8) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdClosed(JSONObject data, Object target, Object host) {
        int step = sequence + 21;
        shadow = step % 128;
        int branch = step % 2 != 0 ? 83 : 60;
        onAdClosed(data, (View) target, (Activity) host);
        if (branch != 60) {
            try {
                ((ActivityEventSender) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdRewarded(JSONObject data, Object target, Object extra, Object host) {
        int step = shadow + 63;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        onAdRewarded(data, (View) target, extra, (Activity) host);
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAdImpression(JSONObject data, Object target, Object host) {
        int step = sequence + 37;
        shadow = step % 128;
        int parity = step % 2;
        onAdImpression(data, (View) target, (Activity) host);
        int nextStep = shadow + 39;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdImpression(JSONObject data, View view, Activity activity) {
        int step = shadow + 109;
        sequence = step % 128;
        int parity = step % 2;
        report(decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                "",
                (ViewConfiguration.getScrollBarSize() >> 8) - 1279512465, "", "\u0000\u0000\u0000\u0000")
                .intern(), data, view, null, activity);
        int nextStep = sequence + 15;
        shadow = nextStep % 128;
        if ((nextStep % 2 != 0 ? 89 : 37) != 89) {
            return;
        }
        try {
            ((ActivityEventSender) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdClosed(JSONObject data, View view, Activity activity) {
        int step = shadow + 87;
        sequence = step % 128;
        char seed;
        int offset;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            seed = (char) (Color.rgb(0, 0, 0) + 16790274);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            offset = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        } else {
            seed = (char) (16790274 % Color.rgb(0, 1, 0));
            long packedPosition = ExpandableListView.getPackedPositionForChild(1, 1);
            offset = (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1) - 1;
        }
        report(decode(seed, "",
                offset, "", "\u0000\u0000\u0000\u0000").intern(), data, view, null, activity);
        int nextStep = sequence + 81;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdLoadFailed(JSONObject data, View view, Object extra, Activity activity) {
        int step = shadow + 23;
        sequence = step % 128;
        int parity = step % 2;
        report(decode((char) KeyEvent.normalizeMetaState(0), "",
                -1966071428 - TextUtils.indexOf("", '0', 0, 0), "", "\u0000\u0000\u0000\u0000").intern(),
                data, view, extra, activity);
        int nextStep = shadow + 29;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            ((ActivityEventSender) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onAdRewarded(JSONObject data, View view, Object extra, Activity activity) {
        int step = shadow + 85;
        sequence = step % 128;
        int parity = step % 2;
        report(decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64625),
                "",
                -230739402 - TextUtils.indexOf("", "", 0), "", "\u0000\u0000\u0000\u0000").intern(), data,
                view, extra, activity);
        int nextStep = sequence + 61;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdShown(JSONObject data, View view, Activity activity) {
        int step = shadow + 17;
        sequence = step % 128;
        int parity = step % 2;
        report(decode((char) ExpandableListView.getPackedPositionGroup(0L),
                "", -1 - TextUtils.lastIndexOf("", '0'),
                "", "\u0000\u0000\u0000\u0000").intern(), data, view, null, activity);
        int nextStep = sequence + 69;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdClicked(JSONObject data, View view, Activity activity) {
        int step = shadow + 101;
        sequence = step % 128;
        char seed;
        int offset;
        if ((step % 2 == 0 ? 84 : 94) != 94) {
            seed = (char) ExpandableListView.getPackedPositionType(0L);
            offset = ViewConfiguration.getScrollBarSize() * 33;
        } else {
            seed = (char) ExpandableListView.getPackedPositionType(0L);
            offset = ViewConfiguration.getScrollBarSize() >> 8;
        }
        report(decode(seed, "", offset,
                "", "\u0000\u0000\u0000\u0000").intern(), data, view, null, activity);
    }

    @Override
    public final void onAdShowFailed(JSONObject data, View view, Object extra, Activity activity) {
        int step = shadow + 21;
        sequence = step % 128;
        char seed;
        int offset;
        if ((step % 2 == 0 ? 54 : 47) != 47) {
            seed = (char) TextUtils.getTrimmedLength("");
            offset = ViewConfiguration.getTouchSlop() * 52;
        } else {
            seed = (char) TextUtils.getTrimmedLength("");
            offset = ViewConfiguration.getTouchSlop() >> 8;
        }
        report(decode(seed,
                "",
                offset, "", "\u0000\u0000\u0000\u0000").intern(), data, view, extra, activity);
        int nextStep = shadow + 99;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onAdLoaded(JSONObject data, View view, Activity activity) {
        int step = sequence + 45;
        shadow = step % 128;
        char seed;
        int offset;
        if ((step % 2 != 0 ? 18 : 38) != 38) {
            seed = (char) TextUtils.indexOf("", "", 0);
            offset = KeyEvent.keyCodeFromString("") * -1808242912;
        } else {
            seed = (char) TextUtils.indexOf("", "", 0);
            offset = KeyEvent.keyCodeFromString("") - 1808242912;
        }
        report(decode(seed, "", offset, "",
                "\u0000\u0000\u0000\u0000").intern(), data, view, null, activity);
    }

    private void report(String event, JSONObject data, View view, Object extra, Activity activity) {
        EventBridge.dispatchEvent(this.bridge,
                new StringBuilder()
                .append(decode((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46703),
                "",
                Color.blue(0) + 143256320, "", "\u0000\u0000\u0000\u0000").intern()).append(event).toString(), this.synchronous,
                false, Arrays.asList(data, view, extra, activity));
        int step = sequence + 61;
        shadow = step % 128;
        int parity = step % 2;
    }

    // Rebuilds an obfuscated string with a keyed character stream.
    private static String decode(char seed, String input, int offset, String keyText, String stateText) {
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] source = input != null ? input.toCharArray() : null;
        String result;
        synchronized (CharDecoderState.lock) {
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = source.length;
            char[] output = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                int current = (CharDecoderState.index + 2) % 4;
                int next = (CharDecoderState.index + 3) % 4;
                CharDecoderState.state = (char) ((keyCopy[CharDecoderState.index % 4] * 32718 + stateCopy[current]) % 65535);
                stateCopy[next] = (char) ((keyCopy[next] * 32718 + stateCopy[current]) / 65535);
                keyCopy[next] = CharDecoderState.state;
                int position = CharDecoderState.index;
                char value = source[CharDecoderState.index];
                output[position] = (char) (keyCopy[next] ^ value ^ maskLong ^ maskInt ^ maskChar);
                CharDecoderState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
