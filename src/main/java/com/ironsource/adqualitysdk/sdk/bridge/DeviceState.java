/*
 * Holds one mutable set of device settings: a device id type, a text, a key, an enabled switch, a
 * label, a flag, a string map of extras and a ready state, each with its own getter and setter.
 * Every accessor also advances two static counters that all instances share, and several accessors
 * branch on the parity of those counters. The constructor fills the key through the private decode
 * routine. Decode holds MixCipher's lock because its loop index and scratch value live in static
 * fields of MixCipher. Only getKey and setKey synchronise on the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceState {
    // Counters that only steer the opaque branch checks below.
    private static int branchSeed = 1;
    /**
     * Both counters are static, so every instance and every accessor moves the same pair; each
     * write takes a sum modulo 128, which keeps them in 0..127.
     */
    private static int branchState;
    /**
     * These three values are XORed into every char that decode outputs.
     */
    private static char cipherChar = '\uc862';
    private static long cipherLong;
    private static int cipherInt;
    /**
     * Stays null until setDeviceIdType is called.
     */
    private ISAdQualityDeviceIdType deviceIdType;
    private String text = "";
    private String key;
    private boolean enabled;
    private String label;
    private boolean flag;
    /**
     * setExtras stores the caller's map reference, so later changes to that map are seen here.
     */
    private Map<String, String> extras;
    /**
     * Changed only by updateReady.
     */
    private boolean ready;

    public DeviceState() {
        char seedChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The third argument is 556658419 for a positive uptime, 556658418 for zero and 556658417
        // for a negative one; decode adds it into state slot 2. Interning returns the canonical
        // String instance.
        key = decode(seedChar, "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 556658418, "",
                "\0\0\0\0").intern();
        enabled = true;
        label = "";
        flag = false;
        extras = new HashMap<>();
        ready = false;
    }

    /**
     * With branchSeed 1, next is 70, so branchState becomes 70 and then 92 from seed + 91, while
     * text is returned as stored.
     */
    public final String getText() {
        int seed = branchSeed;
        int next = seed + 69;
        branchState = next % 128;
        int parity = next % 2;
        String result = text;
        int after = seed + 91;
        branchState = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * The second step adds 53 to the new branchState rather than to branchSeed. From branchSeed 1
     * this sets branchState to 126 and branchSeed to (126 + 53) % 128 = 51.
     */
    public final void setText(String value) {
        int next = branchSeed + 125;
        int state = branchState = next % 128;
        int parity = next % 2;
        text = value;
        int after = state + 53;
        branchSeed = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Synchronising on the instance pairs this with setKey, so a read never overlaps a write of
     * key; the other fields have no such guard.
     */
    public final synchronized String getKey() {
        int next = branchState + 19;
        branchSeed = next % 128;
        String result;
        if ((next % 2 == 0 ? 40 : 65) != 40) {
            result = key;
        } else {
            result = key;
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final synchronized void setKey(String value) {
        int seed = branchState;
        int next = seed + 3;
        branchSeed = next % 128;
        int parity = next % 2;
        key = value;
        int after = seed + 51;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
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
     * Returns true until setEnabled(false), because the constructor starts enabled at true.
     */
    public final boolean isEnabled() {
        int next = branchSeed + 73;
        int state = branchState = next % 128;
        int parity = next % 2;
        boolean result = enabled;
        int after = state + 73;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void setEnabled(boolean value) {
        int next = branchState + 67;
        int state = branchSeed = next % 128;
        int parity = next % 2;
        enabled = value;
        int after = state + 89;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * marker is 33 when next is even; label is read before the marker is checked.
     */
    public final String getLabel() {
        int seed = branchSeed;
        int next = seed + 123;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 1 : 33;
        String result = this.label;
        if (marker != 33) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = seed + 1;
        branchState = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public final void setLabel(String value) {
        int next = branchSeed + 47;
        int state = branchState = next % 128;
        int parity = next % 2;
        this.label = value;
        int after = state + 121;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((DeviceState) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isFlag() {
        int next = branchSeed + 23;
        int state = next % 128;
        branchState = state;
        int marker = next % 2 != 0 ? 78 : 39;
        int zero = 0;
        boolean result = flag;
        if (marker != 39) {
            try {
                int trap = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 121;
        branchSeed = state % 128;
        if ((state % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((DeviceState) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final void setFlag(boolean value) {
        int seed = branchSeed;
        int next = seed + 125;
        branchState = next % 128;
        int parity = next % 2;
        flag = value;
        int after = seed + 17;
        branchState = after % 128;
        if ((after % 2 != 0 ? 90 : 54) != 90) {
            return;
        }
        try {
            int trap = 86 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int seed = branchState;
        int next = seed + 79;
        branchSeed = next % 128;
        int parity = next % 2;
        ISAdQualityDeviceIdType result = deviceIdType;
        int after = seed + 105;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Any value, including null, is stored as given.
     */
    public final void setDeviceIdType(ISAdQualityDeviceIdType type) {
        int next = branchSeed + 45;
        int state = next % 128;
        branchState = state;
        int marker = next % 2 != 0 ? 0 : 1;
        deviceIdType = type;
        if (marker == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 35;
        branchSeed = state % 128;
        int afterParity = state % 2;
    }

    /**
     * Returns the live map, so changes made through it show in later calls and in setExtras'
     * stored map.
     */
    public final Map<String, String> getExtras() {
        int next = branchSeed + 107;
        int state = branchState = next % 128;
        int parity = next % 2;
        Map<String, String> result = extras;
        int after = state + 3;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 66 : 2) != 66) {
            return result;
        }
        try {
            ((DeviceState) null).baseHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void setExtras(Map<String, String> map) {
        int next = branchSeed + 81;
        int state = next % 128;
        branchState = state;
        int marker = next % 2 != 0 ? 1 : 0;
        extras = map;
        if (marker == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 51;
        branchSeed = state % 128;
        int afterParity = state % 2;
    }

    /**
     * Returns false until updateReady sets it.
     */
    public final boolean isReady() {
        int next = branchSeed + 75;
        int state = branchState = next % 128;
        int parity = next % 2;
        boolean result = ready;
        int after = state + 1;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * ready follows the parity of branchSeed + 85, not any field. From branchSeed 1 the sum is 86,
     * which is even, so ready becomes true and branchSeed moves to (86 + 59) % 128 = 17. An odd
     * sum sets ready to false.
     */
    public final void updateReady() {
        int next = branchSeed + 85;
        int state = next % 128;
        branchState = state;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) != 0) {
            ready = true;
        } else {
            ready = false;
        }
        state += 59;
        branchSeed = state % 128;
        if ((state % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((DeviceState) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(char seedChar, String input, int offset, String keyText, String stateText) {
        // A null text passes through as a null array.
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // The loop index and the scratch value are static fields of MixCipher, so concurrent
        // callers must be serialised.
        synchronized (MixCipher.lock) {
            char[] keys = keyChars.clone();
            char[] state = stateChars.clone();
            // Both working arrays need at least four chars, since slots 0 to 3 are read and
            // written.
            keys[0] = (char) (seedChar ^ keys[0]);
            // The char addition wraps modulo 65536.
            state[2] += (char) offset;
            int length = inputChars.length;
            char[] output = new char[length];
            MixCipher.index = 0;
            while (MixCipher.index < length) {
                // The slots rotate with the index: index 0 reads state slot 2 and writes slot 3,
                // and index 1 reads slot 3 and writes slot 0.
                int sourceSlot = (MixCipher.index + 2) % 4;
                int targetSlot = (MixCipher.index + 3) % 4;
                // The largest sum is 65535 * 32718 + 65535 = 2144239665, below Integer.MAX_VALUE,
                // so the int arithmetic cannot overflow. The remainder becomes the new key char,
                // and the quotient on the next line becomes the carry kept in state.
                MixCipher.value = (char) ((keys[MixCipher.index % 4] * 32718 + state[sourceSlot]) % 65535);
                state[targetSlot] = (char) ((keys[targetSlot] * 32718 + state[sourceSlot]) / 65535);
                keys[targetSlot] = MixCipher.value;
                int position = MixCipher.index;
                char current = inputChars[MixCipher.index];
                // The long operand widens the whole XOR to long; the char cast keeps only its low
                // 16 bits.
                output[position] = (char) (keys[targetSlot] ^ current ^ cipherLong ^ cipherInt ^ cipherChar);
                MixCipher.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from Object.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
