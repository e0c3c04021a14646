/*
 * Holds one player's state (track name, prefix, volume, playing and muted flags, and source) and
 * lets a bridge caller read or change it by method name through invoke. invoke first narrows the
 * name by its hashCode, then confirms it with equals against a decoded literal, so a hash match
 * alone never picks an action. Setters take their value from the first argument via readArg.
 * toJson packs the state into a nested data object. The static decode helpers rebuild literals
 * while holding shared locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a bridge handler: every read or write of player state from outside goes through invoke,
 * while toJson and the public setters serve direct callers.
 */
public class PlayerBridge extends AbstractCommand implements BridgeMethodHandler {
    private static int cursorA = 1;
    private static long xorKey = 137102875315884865L;
    private static int cursorB = 0;
    private static char[] charTable = new char[]{};
    /**
     * Null until setSource runs. Because Android's JSONObject.put removes the key for a null
     * value, an unset source leaves no entry in toJson.
     */
    private String source;
    private boolean playing;
    /**
     * Null until set. Like source, a null track name adds nothing to the data object.
     */
    private String trackName;
    /**
     * Starts non-null, so buildTag never inserts the text "null" when no prefix has been set.
     */
    private String prefix = "";
    /**
     * -1.0 marks "never set". toJson writes volume only when it is above this value.
     */
    private double volume = -1.0;
    /**
     * toJson reports muted only when it is true and some other field already made the data object
     * non-empty.
     */
    private boolean muted = false;

    public final void setTrackName(String trackName) {
        int next = cursorB + 105;
        cursorA = next % 128;
        this.trackName = trackName;
        cursorB = (cursorA + 61) % 128;
    }

    private String getTrackName() {
        cursorB = (cursorA + 51) % 128;
        String value = this.trackName;
        cursorA = (cursorB + 13) % 128;
        return value;
    }

    private void setPrefix(String prefix) {
        cursorB = (cursorA + 89) % 128;
        this.prefix = prefix;
        cursorA = (cursorB + 69) % 128;
    }

    private String getPrefix() {
        int next = cursorA + 105;
        cursorB = next % 128;
        String value = this.prefix;
        if (next % 2 != 0) {
            try {
                ((PlayerBridge) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        cursorA = (cursorB + 49) % 128;
        return value;
    }

    public final void setVolume(Double volume) {
        int next = cursorA + 41;
        cursorB = next % 128;
        // Unboxing a null Double here throws NullPointerException, so callers must pass a real
        // number.
        this.volume = volume.doubleValue();
        if (next % 2 != 0) {
            try {
                ((PlayerBridge) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        next = cursorB + 99;
        cursorA = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            int quotient = 19 / 0;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    private Double getVolume() {
        cursorB = (cursorA + 31) % 128;
        Double value = this.volume;
        cursorB = (cursorA + 107) % 128;
        return value;
    }

    private void setPlaying(boolean playing) {
        int next = cursorA + 19;
        cursorB = next % 128;
        this.playing = playing;
        if (next % 2 != 0) {
            try {
                int quotient = 92 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void setMuted(boolean muted) {
        int next = cursorA + 27;
        cursorB = next % 128;
        this.muted = muted;
        if (next % 2 != 0) {
            try {
                int quotient = 41 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private boolean isMuted() {
        int start = cursorB;
        cursorA = (start + 71) % 128;
        boolean value = this.muted;
        cursorA = (start + 53) % 128;
        return value;
    }

    private boolean isPlaying() {
        int start = cursorA;
        cursorB = (start + 53) % 128;
        boolean value = this.playing;
        int next = start + 15;
        cursorB = next % 128;
        if (next % 2 == 0) {
            return value;
        }
        try {
            ((PlayerBridge) null).hashCode();
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setSource(String source) {
        int next = cursorB + 89;
        cursorA = next % 128;
        this.source = source;
        next = cursorA + 105;
        cursorB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        try {
            int quotient = 81 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    private String getSource() {
        cursorA = (cursorB + 43) % 128;
        String value = this.source;
        int next = cursorA + 39;
        cursorB = next % 128;
        if (next % 2 == 0) {
            return value;
        }
        try {
            int quotient = 38 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a tag from a decoded literal, the prefix, a second decoded literal and a state
     * literal, in that order.
     */
    private String buildTag() {
        String state;
        // The state literal is chosen by the playing flag. Each branch derives its decode key from
        // a runtime value.
        if (isPlaying()) {
            int next = cursorB + 115;
            cursorA = next % 128;
            state = decodeString("", next % 2 == 0 ? 1154 - Process.myTid() * 52 : (Process.myTid() >> 22) + 20731).intern();
            cursorB = (cursorA + 93) % 128;
        } else {
            float minVolume = AudioTrack.getMinVolume();
            state = decodeString("", 23827 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))).intern();
        }
        // The prefix is used exactly as stored, so an empty prefix just puts the two literals side
        // by side.
        return decodeWithTable("", new int[]{}, false).intern() + this.prefix + decodeWithTable("", new int[]{}, false).intern() + state;
    }

    /**
     * Returns an object with a single DATA entry holding the fields, or an empty object when no
     * field could be written.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put(JsonKeys.TRACK_NAME, this.trackName);
            // A volume of exactly -1.0 (the default) is left out.
            if (this.volume > -1.0) {
                cursorA = (cursorB + 81) % 128;
                data.put(JsonKeys.VOLUME, this.volume);
                cursorA = (cursorB + 67) % 128;
            }
            data.put(JsonKeys.SOURCE, this.source);
        } catch (JSONException unused) {
        }
        // Example: trackName and source null, volume -1.0 and muted true gives an empty data
        // object, so the result is {} and muted is not reported.
        if (data.length() > 0) {
            cursorA = (cursorB + 31) % 128;
            try {
                if (this.muted) {
                    cursorB = (cursorA + 69) % 128;
                    data.put(JsonKeys.MUTED, true);
                }
                json.put(JsonKeys.DATA, data);
            } catch (JSONException unused) {
            }
        }
        return json;
    }

    @Override
    public final Object invoke(String methodName, List<Object> list, CallContext callContext) {
        // Holds the action code chosen from the name. 65535, the largest char value, matches no
        // case in the second switch, so an unknown name returns null.
        char action;
        // Hash first, then equals. The hash is cheap, and the equals call rejects other names that
        // share the same hash.
        switch (methodName.hashCode()) {
            case -2010356102:
                if (methodName.equals(decodeWithTable("", new int[]{}, false).intern())) {
                    action = '\f';
                    break;
                }
                action = 65535;
                break;
            case -1679773410:
                if (methodName.equals(decodeString("", 14503 + ((ViewConfiguration.getScrollDefaultDelay()) >> 16)).intern())) {
                    action = '\b';
                    break;
                }
                action = 65535;
                break;
            case -1457409854:
                if (methodName.equals(decodeString("", 59879 + ((ViewConfiguration.getScrollDefaultDelay()) >> 16)).intern())) {
                    cursorA = (cursorB + 81) % 128;
                    action = 1;
                    break;
                }
                action = 65535;
                break;
            case -1033133001:
                if (methodName.equals(decodeWithTable("", new int[]{}, false).intern())) {
                    cursorA = (cursorB + 75) % 128;
                    action = 4;
                    break;
                }
                action = 65535;
                break;
            case -869156349:
                if (methodName.equals(decodeString("", 45439 + (View.resolveSizeAndState(0, 0, 0))).intern())) {
                    action = '\r';
                    break;
                }
                action = 65535;
                break;
            case -303276684: {
                float minVolume = AudioTrack.getMinVolume();
                if (methodName.equals(decodeString("", 60589 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))).intern())) {
                    action = 3;
                    break;
                }
                action = 65535;
                break;
            }
            case 91962794:
                if (methodName.equals(decodeString("", 21893 + (TextUtils.indexOf("", ""))).intern())) {
                    action = '\t';
                    cursorB = (cursorA + 19) % 128;
                    break;
                }
                action = 65535;
                break;
            case 701278346:
                if (methodName.equals(decodeWithTable("", new int[]{}, true).intern())) {
                    cursorB = (cursorA + 7) % 128;
                    action = 6;
                    break;
                }
                action = 65535;
                break;
            case 1006114614:
                if (methodName.equals(decodeWithTable("", new int[]{}, false).intern())) {
                    action = 0;
                    break;
                }
                action = 65535;
                break;
            case 1009851624: {
                float minVolume = AudioTrack.getMinVolume();
                if (methodName.equals(decodeString("", (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 61961).intern())) {
                    action = 2;
                    break;
                }
                action = 65535;
                break;
            }
            case 1314266045:
                if (methodName.equals(decodeString("", 34819 - ((Process.getThreadPriority(0) + 20) >> 6)).intern())) {
                    cursorB = (cursorA + 81) % 128;
                    action = '\n';
                    break;
                }
                action = 65535;
                break;
            case 1402845873:
                if (methodName.equals(decodeWithTable("", new int[]{}, false).intern())) {
                    action = 11;
                    cursorB = (cursorA + 85) % 128;
                    break;
                }
                action = 65535;
                break;
            case 1641431166:
                if (methodName.equals(decodeWithTable("", new int[]{}, false).intern())) {
                    action = 7;
                    break;
                }
                action = 65535;
                break;
            case 1712841667:
                if (methodName.equals(decodeString("", 2179 - (ExpandableListView.getPackedPositionType(0L))).intern())) {
                    action = 5;
                    break;
                }
                action = 65535;
                break;
            default:
                action = 65535;
                break;
        }
        // Even codes mostly write state and return null, while odd codes return the current value,
        // boxed where it is primitive.
        switch (action) {
            case 0:
                setTrackName(readArg(list, 0, String.class));
                return null;
            case 1:
                return getTrackName();
            case 2:
                setPrefix(readArg(list, 0, String.class));
                return null;
            case 3:
                return getPrefix();
            case 4:
                setVolume(readArg(list, 0, Double.class));
                return null;
            case 5:
                return getVolume();
            case 6:
                setPlaying(readArg(list, 0, Boolean.class).booleanValue());
                return null;
            case 7:
                return Boolean.valueOf(isPlaying());
            case '\b':
                setSource(readArg(list, 0, String.class));
                return null;
            case '\t':
                return getSource();
            case '\n':
                // This case has no return, so it falls through to case 11 and returns the muted
                // value just set.
                setMuted(readArg(list, 0, Boolean.class).booleanValue());
            case 11:
                return Boolean.valueOf(isMuted());
            case '\f':
                // Returns a fresh String each call. The tag is not cached, so later prefix or
                // playing changes show up at once.
                return buildTag();
            case '\r':
                return toJson();
            default:
                return null;
        }
    }

    // Decodes an obfuscated literal with a position-dependent XOR.
    private static String decodeString(String encoded, int key) {
        // A null input leaves chars null, and chars.length below then throws NullPointerException.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // CipherState2.key and index are shared static state, so the lock keeps concurrent decodes
        // from mixing each other's positions.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] result = new char[chars.length];
            CipherState2.index = 0;
            while (CipherState2.index < chars.length) {
                // Each char is XORed with index times key and then with xorKey. The cast to char
                // keeps only the low 16 bits.
                result[CipherState2.index] = (char) ((chars[CipherState2.index] ^ (CipherState2.index * CipherState2.key)) ^ xorKey);
                CipherState2.index++;
            }
            return new String(result);
        }
    }

    // Rebuilds a literal from the shared char table: bit-expansion, rotation, optional reversal and shift.
    private static String decodeWithTable(String encoded, int[] params, boolean reverse) {
        // Any failure, checked or not, is passed up unchanged through rethrowUnchecked.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            synchronized (DecodeState2.lock) {
                // params must hold at least four entries in the order offset, length, shift,
                // rotation. Fewer throws ArrayIndexOutOfBoundsException.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Takes length chars from charTable starting at offset. The range must lie inside
                // the table.
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] result2 = new char[length];
                    DecodeState2.index = 0;
                    char previous = 0;
                    // Each output char is twice the input char, plus 1 where the byte is 1, minus
                    // the previous output. Example: chars {3,5} with bytes {1,0} gives 3*2+1-0=7,
                    // then 5*2-7=3.
                    while (DecodeState2.index < length) {
                        if (bytes[DecodeState2.index] == 1) {
                            result2[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            result2[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = result2[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = result2;
                }
                // Rotates left by rotation positions. Example: "abcde" with rotation 2 becomes
                // "cdeab". rotation must not exceed length.
                if (rotation > 0) {
                    char[] result3 = new char[length];
                    System.arraycopy(chars, 0, result3, 0, length);
                    System.arraycopy(result3, 0, chars, length - rotation, rotation);
                    System.arraycopy(result3, rotation, chars, 0, length - rotation);
                }
                // Reversal happens after rotation, so the two steps do not commute. "cdeab"
                // becomes "baedc".
                if (reverse) {
                    char[] result4 = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        result4[DecodeState2.index] = chars[(length - DecodeState2.index) - 1];
                        DecodeState2.index++;
                    }
                    chars = result4;
                }
                // Subtracts the shift from every char as the last step. A shift of 0 or less is
                // skipped.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
                        DecodeState2.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast never fails and a checked exception leaves without a throws
        // clause. The RuntimeException return type lets callers write throw, so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
