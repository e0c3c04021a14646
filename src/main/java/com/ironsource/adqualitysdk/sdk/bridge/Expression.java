/*
 * Base of the bridge's expression nodes. Each subclass implements resolve against an Environment
 * and a BridgeCall, and callers use evaluate, which keeps resolving while a result wraps another
 * Expression. Each instance keeps the Context it was built with, which depth reports and describe
 * appends to a decoded prefix. decodeString turns a seed, a shift and state and key strings into
 * text through a multiply-and-XOR stream, guarded by the lock on the shared CipherState fields.
 * joinObjects renders an array as one string, with decoded separators and delimiters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class Expression {

    private static int cursor;
    private static int sequence = 1;

    private static long key = 9043594413051283263L;
    private static int salt;
    private static char tag;

    /**
     * May be null; then depth returns -1 and describe returns an empty string.
     */
    private Context context;

    public Expression(Context context) {
        this.context = context;
    }

    // Resolves this expression and keeps resolving while the result is itself an expression.
    public final Variant evaluate(Environment env, BridgeCall call) {
        // The loop replaces current with any Expression found inside a result, so a node may
        // resolve to another node. For example, if A resolves to a Variant holding B, and B to a
        // Variant holding 5, evaluate on A returns B's Variant holding 5.
        Expression current = this;
        while (true) {
            Variant result = current.resolve(env, call);
            // A null result skips the unwrapping check and is returned as is, so callers of
            // evaluate can receive null.
            if (result != null) {
                int step = sequence + 47;
                cursor = step % 128;
                if (result.getValue() instanceof Expression) {
                    step = cursor + 123;
                    sequence = step % 128;
                    current = (Expression) result.getValue();
                    step = sequence + 85;
                    cursor = step % 128;
                    continue;
                }
            }
            int exitStep = cursor + 97;
            sequence = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = 63 / 0;
            }
            return result;
        }
    }

    public abstract Variant resolve(Environment env, BridgeCall call);

    public final int depth() {
        Context context = this.context;
        if (context == null) {
            return -1;
        }
        int nextOff = cursor + 57;
        sequence = nextOff % 128;
        boolean even = nextOff % 2 == 0;
        int depth = context.depth();
        if (even) {
            int i = 30 / 0;
        }
        nextOff = cursor + 75;
        sequence = nextOff % 128;
        if (nextOff % 2 == 0) {
            int i = 72 / 0;
        }
        return depth;
    }

    /**
     * Returns an empty string when there is no Context; otherwise it returns a decoded prefix
     * followed by the Context's string form.
     */
    public final String describe() {
        int step = cursor + 85;
        sequence = step % 128;
        if (step % 2 == 0) {
            Context context = this.context;
            ((Expression) null).superHashCode();
            if (context == null) {
                return "";
            }
        } else if (context == null) {
            return "";
        }
        String decodeString = new StringBuilder()
                .append(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16), "",
                        (ViewConfiguration.getTapTimeout() >> 16) - 1691705576, "", "").intern())
                .append(context).toString();
        int nextOff = sequence + 3;
        cursor = nextOff % 128;
        if (nextOff % 2 == 0) {
            return decodeString;
        }
        int i2 = 84 / 0;
        return decodeString;
    }

    // Decodes an obfuscated string literal using the shared cipher state.
    private static String decodeString(char seed, String data, int shift, String state, String keys) {
        char[] keyChars = keys != null ? keys.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // CipherState.index and carry are static fields shared by other decoders, so the whole
        // loop runs under the lock; otherwise two threads would advance the same index.
        synchronized (CipherState.lock) {
            char[] cArr = stateChars.clone();
            char[] cArr2 = keyChars.clone();
            cArr[0] = (char) (seed ^ cArr[0]);
            cArr2[2] += (char) shift;
            int length = dataChars.length;
            char[] cArr3 = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Slots wrap modulo 4. For index 0, i5 is 2 and i6 is 3, so carry = (cArr[0] *
                // 32718 + cArr2[2]) % 65535, cArr2[3] becomes (cArr[3] * 32718 + cArr2[2]) /
                // 65535, and cArr[3] takes carry. Output char 0 is then cArr[3] ^ data[0] ^ key ^
                // salt ^ tag, truncated to a char.
                int i5 = (CipherState.index + 2) % 4;
                int i6 = (CipherState.index + 3) % 4;
                CipherState.carry = (char) ((cArr[CipherState.index % 4] * 32718 + cArr2[i5]) % 65535);
                cArr2[i6] = (char) ((cArr[i6] * 32718 + cArr2[i5]) / 65535);
                cArr[i6] = CipherState.carry;
                int position = CipherState.index;
                char current = dataChars[CipherState.index];
                cArr3[position] = (char) (int) (cArr[i6] ^ current ^ key ^ salt ^ tag);
                CipherState.index++;
            }
            result = new String(cArr3);
        }
        return result;
    }

    /**
     * Keeps element order; an empty array yields an empty string.
     */
    static String joinObjects(Object[] values) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = values.length;
        boolean first = true;
        int index = 0;
        while (index < length) {
            int i3 = cursor + 7;
            sequence = i3 % 128;
            Object obj = values[index];
            // A decoded separator precedes every element but the first, so n elements get n - 1
            // separators.
            if (!first) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                stringBuilder.append(decodeString((char) (40165 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        "", View.combineMeasuredStates(0, 0), "", "").intern());
            }
            // String elements sit between two decoded pieces. Any other element, null included,
            // goes through StringBuilder.append(Object).
            if (obj instanceof String) {
                char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20652);
                long threadTime = SystemClock.currentThreadTimeMillis();
                stringBuilder.append(decodeString(seed, "",
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 835607396, "", "").intern());
                stringBuilder.append(obj);
                stringBuilder.append(decodeString((char) (20652 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "",
                        -835607395 - KeyEvent.normalizeMetaState(0), "", "").intern());
            } else {
                stringBuilder.append(obj);
            }
            index++;
            first = false;
        }
        String joined = stringBuilder.toString();
        int step = cursor + 61;
        sequence = step % 128;
        return joined;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
