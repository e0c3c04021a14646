/*
 * Checks a custom mediation revenue report and, if it passes, hands it to the manager as JSON on a
 * background thread after a delay taken from ServiceLocator. A report is rejected with a logged
 * error when it is null, has negative revenue, names a network whose name resolves to empty, or
 * has an unsupported ad type. The reported flag is set when a report is delivered and cleared on
 * every activity resume or pause seen by ActivityTracker. Log tags, messages and network names
 * come from two decoders that share static tables and keep their loop state in lock-guarded static
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class MediationRevenueReporter {

    /**
     * Written from two threads: set by the background delivery task and cleared by the activity
     * listener.
     */
    boolean reported;

    /**
     * Receives every report that passes validation, as a JSON object.
     */
    final AdQualityManager manager;

    /**
     * Each instance registers its own listener on the ActivityTracker singleton, so creating
     * several reporters adds several listeners.
     */
    public MediationRevenueReporter(AdQualityManager manager) {
        this.manager = manager;

        ActivityTracker.getInstance().addListener(new ActivityTracker.Listener() {
            @Override public void onResumed() { reported = false; }
            @Override public void onPaused() { reported = false; }
        });
    }

    /**
     * Validation runs on the caller's thread, so a rejected report never schedules a task; the
     * delay is read once, at call time.
     */
    public final void reportRevenue(ISAdQualityCustomMediationRevenue mediationRevenue) {
        if (!validate(mediationRevenue)) return;
        // The revenue object is read again inside execute, so the JSON reflects its state when the
        // task runs, not when reportRevenue was called.
        ThreadUtils.postDelayedToBackground(new SafeTask() {
            @Override
            public void execute() {
                // The flag is set before the manager call, so it stays true even if that call
                // throws.
                reported = true;
                manager.onCustomMediationRevenue(toJson(mediationRevenue));
            }
        }, ServiceLocator.getInstance().getDelay());
    }

    /**
     * Checks run in order and the first failure returns false, so at most one error is logged per
     * rejected report.
     */
    private boolean validate(ISAdQualityCustomMediationRevenue mediationRevenue) {
        if (mediationRevenue == null) {
            return false;
        }

        // Only negative revenue is rejected; zero passes.
        if (mediationRevenue.getRevenue() < 0) {
            AdQualityLogger.error(decryptFromBytes(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern(),
                    decryptFromBytes(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern());
            return false;
        }

        if (!hasNetworkName(mediationRevenue.getMediationNetwork())) {
            // These platform values are only reduced to -1, 0 or 1 by the sign tests below and
            // combined with fixed numbers to form the decoder arguments.
            float tagSign = TypedValue.complexToFloat(0);
            String tag = decryptFromBytes(null, null, (tagSign > 0.0F ? 1 : tagSign == 0.0F ? 0 : -1) + 127, "").intern();
            short delta = (short) Color.alpha(0);
            float startSign = TypedValue.complexToFloat(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLogger.error(tag,
                    decryptFromCharPool(delta, -832419595 - (startSign > 0.0F ? 1 : startSign == 0.0F ? 0 : -1),
                            (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            -121 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Color.red(0) + 2111482735).intern());
            return false;
        }

        // A null ad type also fails here, because isSupportedAdType compares by identity.
        if (!isSupportedAdType(mediationRevenue.getAdType())) {
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLogger.error(decryptFromBytes(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "").intern(),
                    decryptFromCharPool((short) View.MeasureSpec.makeMeasureSpec(0, 0),
                            Gravity.getAbsoluteGravity(0, 0) - 832419533, (byte) Color.alpha(0),
                            -122 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 2111482735).intern());
            return false;
        }
        return true;
    }

    /**
     * A network that getNetworkName does not match yields an empty name and fails here just like
     * null.
     */
    private static boolean hasNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        if (mediationNetwork == null) {
            return false;
        }

        final String name = getNetworkName(mediationNetwork);
        if (!TextUtils.isEmpty(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exactly four ad types are accepted; any other value, including null, returns false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType == ISAdQualityAdType.INTERSTITIAL || adType == ISAdQualityAdType.VIDEO
                || adType == ISAdQualityAdType.REWARDED_VIDEO || adType == ISAdQualityAdType.REWARDED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The network name is decoded again here rather than reused from validation, so each delivered
     * report decodes it twice overall.
     */
    private static JSONObject toJson(ISAdQualityCustomMediationRevenue mediationRevenue) {
        final PlayerBridge data = new PlayerBridge();

        // Muted is set to true for every report, whatever its contents.
        data.setMuted(true);

        // The revenue goes into the volume field, the network name into the track name and the
        // placement into the source.
        data.setVolume(mediationRevenue.getRevenue());
        data.setTrackName(getNetworkName(mediationRevenue.getMediationNetwork()));
        data.setSource(mediationRevenue.getPlacement());
        return data.toJson();
    }

    /**
     * Compares by identity against eight network constants, each decoding its own name; null or an
     * unmatched constant falls through to the empty string. Results are interned, so equal names
     * share one String instance.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        final String name;
        if (mediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            name = decryptFromBytes(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            float minVolume = AudioTrack.getMinVolume();
            name = decryptFromCharPool((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    ExpandableListView.getPackedPositionGroup(0L) - 832419425,
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) - 122,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2111482770).intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            short delta = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int start = -832419418 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            name = decryptFromCharPool(delta, start, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    ExpandableListView.getPackedPositionType(0L) - 122,
                    (ViewConfiguration.getScrollBarSize() >> 8) + 2111482772).intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            float maxVolume = AudioTrack.getMaxVolume();
            short delta = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int start = -832419412 - Gravity.getAbsoluteGravity(0, 0);
            byte key = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int lengthSeed = -123 - ExpandableListView.getPackedPositionChild(0L);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            name = decryptFromCharPool(delta, start, key, lengthSeed,
                    2111482783 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.MAX) {
            short delta = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int start = Color.rgb(0, 0, 0) - 815642186;
            long threadTime = SystemClock.currentThreadTimeMillis();
            name = decryptFromCharPool(delta, start,
                    (byte) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                    -122 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 2111482765).intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            short delta = (short) (ViewConfiguration.getTouchSlop() >> 8);
            int start = (ViewConfiguration.getTouchSlop() >> 8) - 832419394;
            float minVolume = AudioTrack.getMinVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            name = decryptFromCharPool(delta, start, (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 123,
                    2111482785 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            short delta = (short) (TextUtils.lastIndexOf("", '0') + 1);
            float maxVolume = AudioTrack.getMaxVolume();
            int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 832419387;
            byte key = (byte) (-1 - TextUtils.indexOf("", '0'));
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            name = decryptFromCharPool(delta, start, key, -122 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2111482783).intern();
        } else if (mediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            name = decryptFromBytes(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern();
        } else {
            // An empty name makes hasNetworkName reject the report.
            name = "";
        }
        return name;
    }

    // Decodes a string by reading the input backwards and mapping each value through the shared character table.
    private static String decryptFromBytes(String encodedChars, int[] encodedInts, int offset, String encodedBytes) {
        // Any Throwable, checked or not, is passed back out unchanged through rethrow.
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            char[] decoded;
            // The loop counters live in static CipherState2 fields, so without this lock two
            // concurrent decodes would overwrite each other's length and index.
            synchronized (CipherState2.lock) {
                char[] table = charTable;
                int key = xorKey;
                // The byte input is tried first, then the char input, then the int array; with the
                // initial flag values the byte branch runs.
                if (useByteData) {
                    CipherState2.length = bytes.length;
                    decoded = new char[CipherState2.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        // Output position i reads input element length-1-i, so a three-element
                        // input fills decoded[0] from element 2 and decoded[2] from element 0. For
                        // bytes the offset is added to the table index, while the other branches
                        // subtract it; xorKey is then subtracted, not XORed.
                        decoded[CipherState2.index] = (char) (((int) table[bytes[CipherState2.length - 1 - CipherState2.index] + offset]) - key);
                        CipherState2.index++;
                    }
                } else if (useCharData) {
                    CipherState2.length = chars.length;
                    decoded = new char[CipherState2.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        decoded[CipherState2.index] = (char) (((int) table[chars[CipherState2.length - 1 - CipherState2.index] - offset]) - key);
                        CipherState2.index++;
                    }
                } else {
                    CipherState2.length = encodedInts.length;
                    decoded = new char[CipherState2.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        decoded[CipherState2.index] = (char) (((int) table[encodedInts[CipherState2.length - 1 - CipherState2.index] - offset]) - key);
                        CipherState2.index++;
                    }
                }
            }
            // A new String is built from the decoded chars after the lock is released.
            return new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string as a running sum of keyed deltas taken from the byte table, or the short table when no byte table is set.
    private static String decryptFromCharPool(short delta, int start, byte key, int lengthSeed, int first) {
        String result;
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            boolean lengthStored;
            // When lengthSeed plus lengthBias is exactly -1, for example -122 plus 121, the length
            // is read from the table instead of taken from the arguments.
            if ((lengthSeed + bias) == -1) {
                lengthStored = true;
            } else {
                lengthStored = false;
            }
            int length = lengthSeed + bias;
            if (lengthStored) {
                if (byteTable != null) {
                    // The stored length is the table entry at decodeSalt+start plus the bias,
                    // narrowed to byte or short like the table it came from.
                    length = (byte) (byteTable[decodeSalt + start] + bias);
                } else {
                    length = (short) (encodedShorts[decodeSalt + start] + bias);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // The index starts at the end of the run and counts down. With a stored length of
                // 3 it starts at start+decodeSalt+2 and reads slots +2 and +1, while slot +0 holds
                // the length.
                DeltaDecoderState.index = start + length - 2 + decodeSalt + (lengthStored ? 1 : 0);
                DeltaDecoderState.keyByte = key;
                // The first character comes from the arguments alone, first plus charOffset
                // narrowed to char, not from any table.
                DeltaDecoderState.current = (char) (first + charOffset);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.counter = 1;
                while (DeltaDecoderState.counter < length) {
                    if (byteTable != null) {
                        // Each next character is the previous one plus the table entry shifted by
                        // delta, narrowed, then XORed with the key byte, so an error in one step
                        // carries into every later character.
                        DeltaDecoderState.current = ((char) (DeltaDecoderState.previous + ((byte) (byteTable[DeltaDecoderState.index--] + delta) ^ DeltaDecoderState.keyByte)));
                    } else {
                        DeltaDecoderState.current = ((char) (DeltaDecoderState.previous + ((short) (encodedShorts[DeltaDecoderState.index--] + delta) ^ DeltaDecoderState.keyByte)));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.counter++;
                }
            }
            // The result is built inside the lock because the loop state it depends on is shared
            // static data.
            result = builder.toString();
        }
        return result;
    }
    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler treats
     * the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Used by decryptFromCharPool only when byteTable is null.
     */
    private static short[] encodedShorts;
    /**
     * Selects the byte branch of decryptFromBytes ahead of the char and int branches.
     */
    private static boolean useByteData = true;
    /**
     * Subtracted from each looked-up table value in decryptFromBytes.
     */
    private static int xorKey = 277;
    private static boolean useCharData = true;
    private static char[] charTable = {};
    /**
     * Added to start to turn the start argument into a table index.
     */
    private static int decodeSalt = 832419595;
    /**
     * Added to lengthSeed to get the length, and to a stored length entry when the length is read
     * from the table.
     */
    private static int lengthBias = 121;
    /**
     * Added to the first argument to form the first decoded character.
     */
    private static int charOffset = -2111482668;
    /**
     * Preferred over encodedShorts whenever it is not null.
     */
    private static byte[] byteTable = {};
}
