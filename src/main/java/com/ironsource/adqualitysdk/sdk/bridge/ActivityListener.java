/*
 * Reports activity foreground and background changes to an EventBridge, but only for activities
 * that EventBridge.isMonitoredActivity accepts against the name list given at construction. Each
 * callback builds an event name with decode and passes it to report. report prepends a second
 * decoded tag and dispatches the result twice: first synchronously on the calling thread, then
 * again from a task posted through ThreadUtils.postToBackground. The static shadow and sequence
 * counters are shared by all instances and rewritten on every call, and no result here depends on
 * the parities computed from them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

final class ActivityListener implements ActivityStateListener {
    // Counters that drive the opaque branch conditions below.
    private static int shadow;
    private static int sequence = 1;
    private static char[] encodedChars = {};
    /**
     * Package-visible and final so the anonymous SafeTask in report can read it through
     * ActivityListener.this after the callback has returned.
     */
    final EventBridge bridge;
    private List activityNames;

    ActivityListener(EventBridge eventBridge, List list) {
        this.bridge = eventBridge;
        this.activityNames = list;
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        int step = shadow + 53;
        sequence = step % 128;
        int parity = step % 2;
        // The name is decoded before report applies the monitor filter, so decode runs for every
        // activity, monitored or not.
        report(decode("", new int[]{}, true).intern(), activity,
                this.activityNames);
        int nextStep = sequence + 73;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        int step = shadow + 19;
        sequence = step % 128;
        int parity = step % 2;
        report(decode("", new int[]{}, true)
                .intern(), activity, this.activityNames);
        int nextStep = sequence + 103;
        shadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void report(String event, final Activity activity, List<String> names) {
        int step = shadow + 105;
        sequence = step % 128;
        int parity = step % 2;
        // Unmonitored activities fall through here with no dispatch and no background task.
        if (EventBridge.isMonitoredActivity(activity, names)) {
            final String tagged = new StringBuilder()
                    .append(decode("",
                    new int[]{}, false).intern()).append(event).toString();
            // This synchronous dispatch finishes before the background task is posted. The later
            // dispatch reuses the same tagged name and activity, captured as finals, with the
            // synchronous flag set to false.
            EventBridge.dispatchEvent(this.bridge, tagged, true, false, Collections.singletonList(activity));
            ThreadUtils.postToBackground(new SafeTask() {
                @Override
                public final void execute() {
                    EventBridge.dispatchEvent(ActivityListener.this.bridge, tagged, false, false, Collections.singletonList(activity));
                }
            });
            int nextStep = shadow + 95;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    // Rebuilds an obfuscated string from the packed character table.
    private static String decode(String mask, int[] params, boolean reverse) {
        // params is read as start, length, shift and rotation. The slice encodedChars[start,
        // start+length) is copied, then optionally unpacked with mask bits, rotated left, reversed
        // and shifted down, in that order.
        try {
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        // A mask byte of 1 adds one to the doubled char, and each result is
                        // reduced by the previous output; for example, packed 5, bit 1 and
                        // previous 3 give 10 + 1 - 3 = 8.
                        if (bytes[DecodeState.index] == 1) {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left: with length 5 and rotation 2, abcde becomes cdeab.
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any failure without wrapping it, including the checked
            // UnsupportedEncodingException from getBytes.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
