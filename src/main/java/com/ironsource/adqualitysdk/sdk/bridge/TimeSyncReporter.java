/*
 * Works out clock corrections once from a scheduled time snapshot and adds them to outgoing JSON
 * records. The constructor schedules a task that fills timeOffset, lastElapsed, delta and
 * clientOffset and sets isFirstRun. Until that task runs, isFirstRun stays null and trySendTiming
 * leaves records untouched. Once it has run, trySendTiming calls putTimestamps, which picks delta
 * or clientOffset for each record and adds it to the record's timestamp, to a top-level offset
 * field and to a field of a nested object. JSON keys are built at run time by three decoders; each
 * one locks a shared object because it keeps its loop index in a static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one source id, which putTimestamps compares against a field of every record
 * it handles.
 */
final class TimeSyncReporter {
    // Counters for the parity checks below; some parities deliberately throw.
    private static int branchSeed;
    /**
     * Multiplier that decodeXor mixes into each decoded character; it is also passed to
     * XorCipher.expand.
     */
    private static long xorSeed = 7713988382859913499L;
    private static int branchState = 1;
    private static char keyB = '\ub253';
    private static char keyD = '\u8151';
    private static char keyC = '\ube90';
    private static char keyA = '\u552e';
    /**
     * The snapshot's elapsed value at task time; clientOffset is the start time minus this value.
     */
    private long timeOffset;
    /**
     * Correction added to records that match neither the source id nor the alignment test.
     */
    private long clientOffset;
    /**
     * Start time minus uptime; added to records that match the source id or pass needsAlignment.
     */
    private long delta;
    /**
     * The snapshot's uptime at task time, kept as the base for delta and for the alignment test.
     */
    private long lastElapsed;
    /**
     * Compared with each record's id field to decide whether delta applies.
     */
    private int sourceId;
    /**
     * Null until the scheduled task runs. TRUE means the snapshot had a sync time; FALSE means it
     * fell back to elapsed time. trySendTiming does nothing while this is null, and putTimestamps
     * writes a false flag when it is FALSE.
     */
    private Boolean isFirstRun = null;

    /**
     * Static accessors like this one let the anonymous task write this instance's fields through
     * self; each returns the value it stored.
     */
    static long setTimeOffset(TimeSyncReporter reporter, long value) {
        int next = branchState + 17;
        int seed = branchSeed = next % 128;
        int parity = next % 2;
        reporter.timeOffset = value;
        int nextAfter = seed + 83;
        branchState = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static long getTimeOffset(TimeSyncReporter reporter) {
        int next = branchState + 25;
        int seed = branchSeed = next % 128;
        int parity = next % 2;
        long value = reporter.timeOffset;
        int nextAfter = seed + 65;
        branchState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return value;
    }

    static long setClientOffset(TimeSyncReporter reporter, long value) {
        int seed = branchSeed;
        int next = seed + 29;
        branchState = next % 128;
        int parity = next % 2;
        reporter.clientOffset = value;
        int nextAfter = seed + 107;
        branchState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return value;
    }

    static long getLastElapsed(TimeSyncReporter reporter) {
        int next = branchSeed + 115;
        int state = branchState = next % 128;
        int parity = next % 2;
        long value = reporter.lastElapsed;
        int nextAfter = state + 35;
        branchSeed = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            int quotient = 98 / 0;
        }
        return value;
    }

    static long setDelta(TimeSyncReporter reporter, long value) {
        int state = branchState;
        int next = state + 99;
        branchSeed = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        reporter.delta = value;
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        state += 109;
        branchSeed = state % 128;
        int parityAfter = state % 2;
        return value;
    }

    static Boolean setFirstRun(TimeSyncReporter reporter, Boolean firstRun) {
        int state = branchState;
        int next = state + 87;
        branchSeed = next % 128;
        int parity = next % 2;
        reporter.isFirstRun = firstRun;
        int nextAfter = state + 31;
        branchSeed = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            ((TimeSyncReporter) null).superHashCode();
        }
        return firstRun;
    }

    static long setLastElapsed(TimeSyncReporter reporter, long value) {
        int next = branchSeed + 17;
        int state = branchState = next % 128;
        int parity = next % 2;
        reporter.lastElapsed = value;
        int nextAfter = state + 91;
        branchSeed = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return value;
    }

    /**
     * All fields stay zero and isFirstRun stays null until the scheduled task's execute runs,
     * which is why trySendTiming checks isFirstRun first.
     */
    TimeSyncReporter(int sourceId) {
        this.sourceId = sourceId;
        final TimeSyncReporter self = this;
        ServiceLocator.instance().schedule(new TimeTask() {
            private static int branchState = 1;
            private static int branchSeed;
            private static char[] encodedChars = {};

            @Override
            public final void execute() throws UnsupportedEncodingException {
                int next = branchSeed + 119;
                branchState = next % 128;
                int parity = next % 2;
                TimeSnapshot timeSnapshot = ServiceLocator.instance().timeSnapshot();
                long startTime = timeSnapshot.getSyncTime();
                // A sync time of zero counts as missing, so the elapsed value is used as the start
                // instead and an error is logged.
                if (startTime != 0) {
                    TimeSyncReporter.setFirstRun(self, Boolean.TRUE);
                    int nextAfter = branchSeed + 97;
                    branchState = nextAfter % 128;
                    int parityAfter = nextAfter % 2;
                } else {
                    int nextAfter = branchSeed + 41;
                    branchState = nextAfter % 128;
                    if (nextAfter % 2 == 0) {
                        TimeSyncReporter.setFirstRun(self, Boolean.FALSE);
                        // When getElapsed returns the same value here and below, clientOffset
                        // comes out as zero and delta equals elapsed minus uptime.
                        startTime = timeSnapshot.getElapsed();
                        ErrorLogger.log(decodeBits("", new int[]{}, false).intern(),
                                decodeBits("", new int[]{}, false).intern(), null, true);
                    } else {
                        TimeSyncReporter.setFirstRun(self, Boolean.FALSE);
                        startTime = timeSnapshot.getElapsed();
                        ErrorLogger.log(decodeBits("", new int[]{}, true).intern(),
                                decodeBits("", new int[]{}, false).intern(), null, false);
                    }
                }
                // lastElapsed and timeOffset must be stored before delta and clientOffset are
                // derived from them. Example: sync time 1,000,000, uptime 400 and elapsed 5,000
                // give delta 999,600 and clientOffset 995,000.
                TimeSyncReporter.setLastElapsed(self, timeSnapshot.getUptime());
                TimeSyncReporter.setTimeOffset(self, timeSnapshot.getElapsed());
                TimeSyncReporter.setDelta(self, startTime - TimeSyncReporter.getLastElapsed(self));
                TimeSyncReporter.setClientOffset(self, startTime - TimeSyncReporter.getTimeOffset(self));
            }

            // Copies length chars from encodedChars starting at start. It then applies, in order,
            // an optional bit-driven unfolding, a left rotation, a reversal and a subtraction of
            // shift. params must hold at least four ints.
            private static String decodeBits(String str, int[] params, boolean reverse) throws UnsupportedEncodingException {
                byte[] bits = str != null ? str.getBytes("") : null;
                String result;
                synchronized (BitCipher.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] source = encodedChars;
                    char[] chars = new char[length];
                    System.arraycopy(source, start, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        BitCipher.index = 0;
                        char previous = '\0';
                        while (BitCipher.index < length) {
                            // Each output char is twice the input char plus its bit, minus the
                            // previous output. Inputs 3 and 5 with bits 1 and 0 give 7, then 10 −
                            // 7 = 3.
                            if (bits[BitCipher.index] == 1) {
                                decoded[BitCipher.index] = (char) ((chars[BitCipher.index] << 1) + 1 - previous);
                            } else {
                                decoded[BitCipher.index] = (char) ((chars[BitCipher.index] << 1) - previous);
                            }
                            previous = decoded[BitCipher.index];
                            BitCipher.index++;
                        }
                        chars = decoded;
                    }
                    // Rotates left by rotation places. With length 5 and rotation 2, split is 3
                    // and "abcde" becomes "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        BitCipher.index = 0;
                        while (BitCipher.index < length) {
                            reversed[BitCipher.index] = chars[length - BitCipher.index - 1];
                            BitCipher.index++;
                        }
                        chars = reversed;
                    }
                    // Every char is lowered by shift; a shift of zero or less leaves the chars as
                    // they are.
                    if (shift > 0) {
                        BitCipher.index = 0;
                        while (BitCipher.index < length) {
                            chars[BitCipher.index] = (char) (chars[BitCipher.index] - params[2]);
                            BitCipher.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }
        });
    }

    /**
     * Returns true only when the record has neither timestamp key, the task has run, and
     * putTimestamps finished without throwing. A record that already has either key is left
     * unchanged and gives false.
     */
    final boolean trySendTiming(JSONObject json) {
        if (!hasTimestamps(json)) {
            int next = branchState + 95;
            branchSeed = next % 128;
            int parity = next % 2;
            if (isFirstRun != null) {
                try {
                    putTimestamps(json);
                    return true;
                } catch (Exception e) {
                    // putTimestamps handles JSONException itself, so this catch sees only other
                    // runtime exceptions; they are logged and the method falls through to return
                    // false.
                    String error = decodeBlocks("", Color.red(0) + 21).intern();
                    String message = decodeBlocks("", View.resolveSize(0, 0) + 25).intern();
                    ErrorLogger.log(error, message, e, false);
                }
            }
        }
        int next = branchState + 59;
        branchSeed = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Returns false only when both keys are absent. Which decoded name is used for the first key
     * depends on the parity of the counter.
     */
    private static boolean hasTimestamps(JSONObject json) {
        int next = branchState + 11;
        branchSeed = next % 128;
        if ((next % 2 != 0
                ? !json.has(decodeBlocks("", 4 / TextUtils.lastIndexOf("", 'N', 0)).intern())
                : !json.has(decodeBlocks("", TextUtils.lastIndexOf("", '0', 0) + 4).intern()))
                && !json.has(decodeXor("", -ImageFormat.getBitsPerPixel(0)).intern())) {
            int nextAfter = branchSeed + 41;
            branchState = nextAfter % 128;
            int parityAfter = nextAfter % 2;
            return false;
        }
        return true;
    }

    /**
     * Chooses one correction per record, delta or clientOffset, and applies the same choice to the
     * timestamp, the offset field and the nested object, so all parts of a record stay consistent.
     */
    private void putTimestamps(JSONObject json) {
        int next = branchSeed + 27;
        branchState = next % 128;
        int parity = next % 2;
        final long timestamp;
        final boolean isShifted;
        try {
            // The id field defaults to 1 when absent, so with a sourceId of 1 a record without
            // that field still takes delta. needsAlignment is checked only when the ids differ.
            if ((parity != 0
                    ? json.optInt(decodeXor("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), 1) == sourceId
                    : json.optInt(decodeXor("", 0 / (ViewConfiguration.getDoubleTapTimeout() - 73)).intern(), 1) == sourceId)
                    || (needsAlignment(json) == true)) {
                // A missing source field reads as 0 through optLong, so the stored timestamp is
                // then just delta.
                timestamp = json.optLong(decodeXor("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) + delta;
                isShifted = true;
                json.put(decodeBlocks("", 3 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), delta);
            } else {
                timestamp = json.optLong(decodeXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern()) + clientOffset;
                isShifted = false;
                json.put(decodeXor("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), clientOffset);
                int nextAfter = branchState + 13;
                branchSeed = nextAfter % 128;
                int parityAfter = nextAfter % 2;
            }
            // The timestamp is written only after both branches have set timestamp and isShifted,
            // and it overwrites any earlier value under JsonKeys.TIMESTAMP.
            json.put(JsonKeys.TIMESTAMP, timestamp);
            // isFirstRun is non-null here because trySendTiming checked it, so this unboxing is
            // done only after the task has run.
            if (!isFirstRun) {
                json.put(decodeXor("", -TextUtils.indexOf("", '0', 0, 0)).intern(), false);
            }

            // isShifted tells both helpers whether to add delta or clientOffset.
            putClientOffset(json, isShifted);
            putNestedOffset(json, isShifted);

        } catch (JSONException ignored) {
        }
    }

    /**
     * Compares the local gap, timeOffset − lastElapsed, with the gap between two of the record's
     * fields. Example: 5,000 − 400 = 4,600 against 9,000 − 4,395 = 4,605 differ by 5, which is
     * within the tolerance of 10, so the result is true.
     */
    private boolean needsAlignment(JSONObject json) {
        long sideInterval = Math.abs((timeOffset - lastElapsed) - (json.optLong(decodeXor("", -TextUtils.indexOf("", '0', 0, 0)).intern()) - json.optLong(decodeXor("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())));
        if (sideInterval <= 10) {
            int next = branchSeed + 93;
            branchState = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = branchState + 83;
        branchSeed = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Acts only when the record has the guard key. It reads one field, adds the chosen correction
     * and writes the result under another key; a failed put returns quietly and leaves the record
     * unchanged.
     */
    private void putClientOffset(JSONObject json, boolean isShift) {
        int next = branchState + 109;
        branchSeed = next % 128;
        if (next % 2 != 0
                ? json.has(decodeXor("", 82 >> AndroidCharacter.getMirror('\n')).intern())
                : json.has(decodeXor("", AndroidCharacter.getMirror('0') - 47).intern())) {
            long clientOffs;
            int step;
            if (isShift == true) {
                int nextShift = branchState + 65;
                branchSeed = nextShift % 128;
                int parityShift = nextShift % 2;
                clientOffs = json.optLong(decodeBlocks("", TextUtils.indexOf("", '0', 0, 0) + 4).intern()) + delta;
                step = branchSeed + 37;
                branchState = step % 128;
            } else {
                // In the unshifted case a different field is read and clientOffset is added; a
                // missing field counts as 0.
                clientOffs = json.optLong(decodeXor("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern()) + clientOffset;
                step = branchState + 37;
                branchSeed = step % 128;
            }
            int parity = step % 2;
            try {
                json.put(decodeXor("", Color.blue(0) + 1).intern(), clientOffs);
            } catch (JSONException ignored) {
                return;
            }
            int nextAfter = branchSeed + 63;
            branchState = nextAfter % 128;
            if (nextAfter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    /**
     * Looks up a nested object and, when it exists, reads one of its fields. Only a positive value
     * is written back with the correction added; zero, negative or missing values leave the nested
     * object unchanged.
     */
    private void putNestedOffset(JSONObject json, boolean isShift) {
        int next = branchSeed + 79;
        branchState = next % 128;
        int parity = next % 2;
        try {
            JSONObject resp;
            if (parity == 0) {
                resp = json.optJSONObject(decodeXor("", 1 / (android.os.Process.getThreadPriority(0) + 1 >> 56)).intern());
            } else {
                resp = json.optJSONObject(decodeXor("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern());
            }
            if (resp != null) {
                Long clientTimeOffs = null;
                if (isShift) {
                    int nextShift = branchSeed + 3;
                    branchState = nextShift % 128;
                    int parityShift = nextShift % 2;
                    long respTimeOffs = resp.optLong(decodeBlocks("", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
                    if (respTimeOffs > 0) {
                        clientTimeOffs = respTimeOffs + delta;
                    }
                } else {
                    long respOffs = resp.optLong(decodeXor("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern());
                    if (respOffs > 0) {
                        int nextOffs = branchState + 79;
                        branchSeed = nextOffs % 128;
                        int parityOffs = nextOffs % 2;
                        clientTimeOffs = respOffs + clientOffset;
                        int nextAfter = branchSeed + 17;
                        branchState = nextAfter % 128;
                        int parityAfter = nextAfter % 2;
                    }
                }
                // clientTimeOffs stays null unless the field read was positive, and that null is
                // what skips the write.
                if (clientTimeOffs != null) {
                    int nextPut = branchState + 99;
                    branchSeed = nextPut % 128;
                    int parityPut = nextPut % 2;
                    resp.put(decodeXor("", View.resolveSizeAndState(0, 0, 0) + 1).intern(), clientTimeOffs);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Decodes the chars two at a time. Each pair goes through 16 rounds of shift, add and XOR
     * mixing with keyA to keyD, with sum starting at 0xe370 and falling by 0x9e37 each round. The
     * first length chars are kept. Each block reads index + 1, so the input length must be even,
     * and length may not exceed it.
     */
    private static String decodeBlocks(String str, int length) {
        char[] chars = str != null ? str.toCharArray()
                : null;
        synchronized (BlockCipher.lock) {
            char[] result = new char[chars.length];
            char[] toDecrypt = new char[2];
            BlockCipher.index = 0;
            while (BlockCipher.index < chars.length) {
                toDecrypt[0] = chars[BlockCipher.index];
                toDecrypt[1] = chars[BlockCipher.index + 1];
                // sum restarts for every block, so each pair is decoded on its own and does not
                // depend on earlier pairs.
                int sum = 0xe370;
                for (int iter = 0; iter < 16; ++iter) {
                    toDecrypt[1] -= ((toDecrypt[0] << 4) + (keyA)) ^ (toDecrypt[0] + sum) ^ ((toDecrypt[0] >>> 5) + keyB);
                    toDecrypt[0] -= ((toDecrypt[1] << 4) + (keyC)) ^ (toDecrypt[1] + sum) ^ ((toDecrypt[1] >>> 5) + keyD);
                    sum -= 0x9e37;
                }
                result[BlockCipher.index] = (char) toDecrypt[0];
                result[BlockCipher.index + 1] = (char) toDecrypt[1];
                BlockCipher.index += 2;
            }
            return new String(result, 0, length);
        }
    }

    /**
     * Expands the input with xorSeed and offset and treats the first four chars as a key. Each
     * later char is XORed with key[i % 4] and with (i − 4) × xorSeed, cut down to a char; for
     * example, index 5 uses key[1] and 1 × xorSeed. The four key chars are dropped from the
     * result.
     */
    private static String decodeXor(String str, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.expand(xorSeed, chars, offset);
            // The loop starts at 4 so the key chars are read but never changed.
            XorCipher.index = 4;
            while (XorCipher.index < decoded.length) {
                XorCipher.step = XorCipher.index - 4;
                decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.step * xorSeed);
                XorCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Returns Object's identity hash, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
