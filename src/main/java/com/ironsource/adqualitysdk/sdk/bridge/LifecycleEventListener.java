package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleEventListener extends ActivityLifecycleAdapter {
    // Counters that drive the opaque branch conditions below.
    static int sequence = 1;
    static int shadow;
    private static char tableWidth = '\u0006';
    private static char[] table = {};
    private static int[] blockKey = {};
    private EventBridge bridge;
    private List activityNames;

    LifecycleEventListener(EventBridge eventBridge, List list) {
        super();
        this.bridge = eventBridge;
        this.activityNames = list;
    }

    static void sendDeferred(LifecycleEventListener listener, String event, List list) {
        int step = sequence + 75;
        shadow = step % 128;
        int parity = step % 2;
        listener.send(event, false, list);
        int nextStep = sequence + 43;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onActivityVisible(Activity activity) {
        int step = shadow + 111;
        sequence = step % 128;
        int parity = step % 2;
        report(decodePairs((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21,
                "",
                (byte) ((android.os.Process.myTid() >> 22) + 41)).intern(), activity);
        int nextStep = shadow + 87;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onActivityHidden(Activity activity) {
        int step = shadow + 77;
        sequence = step % 128;
        int length;
        int mask;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            length = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            mask = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66;
        } else {
            length = 32 >> (ViewConfiguration.getFadingEdgeLength() >>> 77);
            mask = 78 >>> (ViewConfiguration.getScrollBarFadeDuration() >> 109);
        }
        report(decodePairs(length,
                "",
                (byte) mask).intern(), activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if ((EventBridge.isMonitoredActivity(activity, this.activityNames) ? 1 : 0) != 0) {
            int step = sequence + 35;
            shadow = step % 128;
            int parity = step % 2;
            report(decodePairs(TextUtils.getOffsetBefore("", 0) + 17,
                    "",
                    (byte) (-16777191 - Color.rgb(0, 0, 0))).intern(), activity, bundle);
        }
        int step = sequence + 121;
        shadow = step % 128;
        if ((step % 2 != 0 ? 3 : 92) != 3) {
            return;
        }
        try {
            ((LifecycleEventListener) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int match = EventBridge.isMonitoredActivity(activity, this.activityNames) ? 3 : 5;
        int fallback = 0;
        if (match == 3) {
            int step = shadow + 65;
            sequence = step % 128;
            int parity = step % 2;
            report(decodePairs(Color.blue(0) + 17,
                    "",
                    (byte) (ExpandableListView.getPackedPositionChild(0L) + 43)).intern(), activity);
        }
        int step = sequence + 33;
        shadow = step % 128;
        if ((step % 2 == 0 ? 1 : fallback) != 1) {
            try {
                ((LifecycleEventListener) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int step = sequence + 103;
        shadow = step % 128;
        int parity = step % 2;
        if ((EventBridge.isMonitoredActivity(activity, this.activityNames) ? 0 : 1) == 0) {
            int nextStep = shadow + 67;
            sequence = nextStep % 128;
            report(((nextStep % 2 == 0 ? 0 : 1) != 0
                    ? decodeBlocks(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 17)
                    : decodeBlocks(new int[]{}, 46 >>> TextUtils.getCapsMode("", 0, 1))).intern(), activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if ((EventBridge.isMonitoredActivity(activity, this.activityNames) ? 0 : 1) == 0) {
            int step = sequence + 87;
            shadow = step % 128;
            int length;
            int mask;
            if ((step % 2 != 0 ? 75 : 89) != 75) {
                long uptimeMillis = SystemClock.uptimeMillis();
                length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                mask = 65 - (ViewConfiguration.getLongPressTimeout() >> 16);
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                length = 8 >> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                mask = 37 - (ViewConfiguration.getLongPressTimeout() >>> 4);
            }
            report(decodePairs(length, "", (byte) mask)
                    .intern(), activity);
        }
        int step = shadow + 71;
        sequence = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int step = shadow + 57;
        sequence = step % 128;
        int parity = step % 2;
        if ((EventBridge.isMonitoredActivity(activity, this.activityNames) ? 1 : 0) == 1) {
            int nextStep = sequence + 49;
            shadow = nextStep % 128;
            int nextParity = nextStep % 2;
            report(decodePairs((android.os.Process.myPid() >> 22) + 17,
                    "",
                    (byte) (38 - TextUtils.getTrimmedLength(""))).intern(), activity);
            int lastStep = sequence + 45;
            shadow = lastStep % 128;
            int lastParity = lastStep % 2;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int step = sequence + 105;
        shadow = step % 128;
        if ((step % 2 != 0 ? 85 : 23) != 85) {
            if (!EventBridge.isMonitoredActivity(activity, this.activityNames)) {
                int nextStep = shadow + 7;
                sequence = nextStep % 128;
                int nextParity = nextStep % 2;
                return;
            }
        } else {
            boolean monitored = EventBridge.isMonitoredActivity(activity, this.activityNames);
            int skip;
            try {
                ((LifecycleEventListener) null).superHashCode();
                skip = monitored ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (skip != 0) {
                int nextStep = shadow + 7;
                sequence = nextStep % 128;
                int nextParity = nextStep % 2;
                return;
            }
        }
        int length = TextUtils.indexOf("", '0', 0, 0) + 28;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        report(decodePairs(length,
                "",
                (byte) (112 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern(), activity,
                bundle);
        int nextStep = sequence + 3;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
        int lastStep = shadow + 7;
        sequence = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int step = sequence + 93;
        shadow = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            boolean monitored = EventBridge.isMonitoredActivity(activity, this.activityNames);
            int skip;
            try {
                int length = ((Object[]) null).length;
                skip = monitored ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (skip == 1) {
                return;
            }
        } else if ((EventBridge.isMonitoredActivity(activity, this.activityNames) ? 66 : 7) == 7) {
            return;
        }
        int nextStep = sequence + 125;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
        report(decodePairs(Color.blue(0) + 19,
                "",
                (byte) (Color.red(0) + 107)).intern(), activity);
        int lastStep = sequence + 103;
        shadow = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    private void report(String event, Activity activity) {
        int step = shadow + 7;
        sequence = step % 128;
        int branch = step % 2 == 0 ? 93 : 68;
        sendNowAndDeferred(event, Collections.singletonList(activity));
        if (branch != 68) {
            try {
                ((LifecycleEventListener) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = shadow + 117;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void report(String event, Activity activity, Bundle bundle) {
        int step = sequence + 9;
        shadow = step % 128;
        int parity = step % 2;
        sendNowAndDeferred(event, Arrays.asList(new Object[]{activity, bundle}));
        int nextStep = shadow + 109;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void sendNowAndDeferred(final String event, final List<Object> list) {
        send(event, true, list);
        ThreadUtils.postToBackground(new SafeTask() {
            @Override
            public final void execute() {
                sendDeferred(LifecycleEventListener.this, event, list);
            }
        });
        int step = sequence + 1;
        shadow = step % 128;
        int parity = step % 2;
    }

    final void send(String event, boolean synchronous, List<Object> list) {
        EventBridge.dispatchEvent(this.bridge,
                new StringBuilder()
                .append(decodeBlocks(new int[]{}, TextUtils.indexOf("", '0') + 19).intern()).append(event)
                .toString(), synchronous, false, list);
        int step = sequence + 55;
        shadow = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            try {
                ((LifecycleEventListener) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rebuilds an obfuscated string by decoding character pairs against a lookup grid.
    private static String decodePairs(int length, String input, byte offset) {
        char[] source = input != null ? input.toCharArray() : null;
        String result;
        synchronized (DecodeBuffer.lock) {
            char[] grid = table;
            char width = tableWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < length) {
                    DecodeBuffer.first = source[DecodeBuffer.index];
                    DecodeBuffer.second = source[DecodeBuffer.index + 1];
                    if (DecodeBuffer.first == DecodeBuffer.second) {
                        output[DecodeBuffer.index] = (char) (DecodeBuffer.first - offset);
                        output[DecodeBuffer.index + 1] = (char) (DecodeBuffer.second - offset);
                    } else {
                        DecodeBuffer.firstRow = DecodeBuffer.first / width;
                        DecodeBuffer.firstColumn = DecodeBuffer.first % width;
                        DecodeBuffer.secondRow = DecodeBuffer.second / width;
                        DecodeBuffer.secondColumn = DecodeBuffer.second % width;
                        if (DecodeBuffer.firstColumn == DecodeBuffer.secondColumn) {
                            DecodeBuffer.firstRow = (DecodeBuffer.firstRow + width - 1) % width;
                            DecodeBuffer.secondRow = (DecodeBuffer.secondRow + width - 1) % width;
                            int firstIndex = DecodeBuffer.firstRow * width + DecodeBuffer.firstColumn;
                            int secondIndex = DecodeBuffer.secondRow * width + DecodeBuffer.secondColumn;
                            output[DecodeBuffer.index] = grid[firstIndex];
                            output[DecodeBuffer.index + 1] = grid[secondIndex];
                        } else if (DecodeBuffer.firstRow == DecodeBuffer.secondRow) {
                            DecodeBuffer.firstColumn = (DecodeBuffer.firstColumn + width - 1) % width;
                            DecodeBuffer.secondColumn = (DecodeBuffer.secondColumn + width - 1) % width;
                            int firstIndex = DecodeBuffer.firstRow * width + DecodeBuffer.firstColumn;
                            int secondIndex = DecodeBuffer.secondRow * width + DecodeBuffer.secondColumn;
                            output[DecodeBuffer.index] = grid[firstIndex];
                            output[DecodeBuffer.index + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = DecodeBuffer.firstRow * width + DecodeBuffer.secondColumn;
                            int secondIndex = DecodeBuffer.secondRow * width + DecodeBuffer.firstColumn;
                            output[DecodeBuffer.index] = grid[firstIndex];
                            output[DecodeBuffer.index + 1] = grid[secondIndex];
                        }
                    }
                    DecodeBuffer.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Rebuilds an obfuscated string with a 16-round block decoder.
    private static String decodeBlocks(int[] input, int length) {
        String result;
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            char[] output = new char[input.length << 1];
            int[] key = blockKey.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < input.length) {
                block[0] = (char) (input[BlockDecoderState.index] >> 16);
                block[1] = (char) input[BlockDecoderState.index];
                block[2] = (char) (input[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) input[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.mixKey(key);
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= key[round]) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ key[16];
                BlockDecoderState.left ^= key[17];
                int leftValue = BlockDecoderState.left;
                int rightValue = BlockDecoderState.right;
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.mixKey(key);
                output[BlockDecoderState.index << 1] = block[0];
                output[(BlockDecoderState.index << 1) + 1] = block[1];
                output[(BlockDecoderState.index << 1) + 2] = block[2];
                output[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
