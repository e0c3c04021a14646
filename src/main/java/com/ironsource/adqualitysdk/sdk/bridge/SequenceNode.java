/*
 * Runs a fixed list of statements in order inside one fresh child scope and returns the result of
 * the last statement that ran. It stops at the first child whose result is flagged returning,
 * breaking or continuing, and passes that result up unchanged so an enclosing node can act on it.
 * toString wraps each child's text in decoded fragments. equals and hashCode use the contents of
 * the child array. The private decoder keeps its working state in DecodeState2 and reads the
 * static key fields declared at the end of the class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class SequenceNode extends Statement {
	// Sequential composite that stops early when a child yields a returning, breaking or continuing result.
	private Statement[] children;

	/**
	 * The list is copied into an array of the same size, so later changes to the list do not alter
	 * the node. An empty list gives a sequence that runs nothing and returns the initial result.
	 */
	public SequenceNode(List<Statement> children) {
		this.children = new Statement[children.size()];
		children.toArray(this.children);
	}

	@Override
	public final EvalResult evaluate(Scope environment, BridgeContext bridgeInstance) {
		EvalResult result = new EvalResult(null);
		// All children run in one nested environment created from the caller's environment.
		Scope scopedEnvironment = new Scope(environment);

		for (Statement child : children) {
			result = child.evaluate(scopedEnvironment, bridgeInstance);

			if (result.isReturning()) {
				break;
			}
			// Any of the other two flags ends the sequence as well.
			if (result.isBreaking() || result.isContinuing()) {
				break;
			}

		}
		// The flags on the last result are not cleared, so a returning result from a
		// ReturnStatement child reaches the enclosing node.
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(decodeText((short) (-128 - View.MeasureSpec.getSize(0)),
				-1057057020 - KeyEvent.keyCodeFromString(""),
				(byte) (ViewConfiguration.getEdgeSlop() >> 16), View.MeasureSpec.getSize(0) + 1,
				TextUtils.getOffsetAfter("", 0) - 2146138481).intern());
		for (Statement child : this.children) {
			float maxVolume = AudioTrack.getMaxVolume();
			// One fragment goes before each child and one after it. The length argument here is
			// the sign of the maximum volume plus 2.
			sb.append(decodeText((short) (-81 - TextUtils.lastIndexOf("", '0')),
					-1057057019 - TextUtils.indexOf("", "", 0, 0),
					(byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
					(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2,
					ImageFormat.getBitsPerPixel(0) - 2146138571).intern());
			sb.append(child.toString()).append(decodeText((short) (TextUtils.indexOf("", '0') + 112),
					-1057057016 - (KeyEvent.getMaxKeyCode() >> 16),
					(byte) Color.alpha(0), ViewConfiguration.getTouchSlop() >> 8,
					2132051486 - Color.rgb(0, 0, 0)).intern());
		}
		sb.append(decodeText((short) (-71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
				View.MeasureSpec.getSize(0) - 1057057016, (byte) (TextUtils.indexOf("", '0') + 1),
				Color.blue(0), -2146138479 - Color.red(0)).intern());

		return sb.toString();
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		SequenceNode that = (SequenceNode) o;

		if (children != null) {
			// Arrays.equals compares the children pairwise, in order, using their own equals, so
			// the same statements in a different order do not match.
			return Arrays.equals(children, that.children);
		} else {
			return that.children == null;
		}
	}

	@Override
	public final int hashCode() {
		if (children != null) {
			return Arrays.hashCode(children);
		} else {
			return 0;
		}
	}

    // Decodes an obfuscated literal from the key tables; each char is the previous one plus the next key entry.
    private static String decodeText(short shift, int base, byte key, int length, int firstChar) {
        final String result;
        // The lock guards the shared static DecodeState2 fields that hold the index, key and
        // running chars.
        synchronized (DecodeState2.lock) {
            StringBuilder decoded = new StringBuilder();
            int i = multiplier;
            int l = length;
            // The effective length is the requested length plus multiplier. A result of -1 means
            // the real length is read from the key table instead.
            l += i;

            boolean shortDecode = (l == -1);

            if(shortDecode) {
                // Whenever byteKeys is non-null it is used in place of shortKeys, both here and in
                // the loop below.
                if (byteKeys != null) {
                    l = (byte) (i + byteKeys[base + xorSeedB]);
                } else {
                    l = (short) (i + shortKeys[base + xorSeedB]);
                }
            }

            // A length that is not positive yields an empty string.
            if (l > 0) {

                // Keys are read downward from this index, one per char after the first. There is
                // one extra step when the length came from the table.
                DecodeState2.index = (base + l) - 2 + xorSeedB;
                DecodeState2.index += (shortDecode) ? 1 : 0;

                DecodeState2.key = key;
                DecodeState2.current = (char) (xorSeedA + firstChar);
                decoded.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.counter = 1;

                // The loop emits l - 1 more chars, so l in total. Each char is the previous char
                // plus (key entry + shift) XOR key. For example, previous 97, entry 5, shift 0 and
                // key 1 give 97 + 4 = 101.
                while (DecodeState2.counter < l) {
                    if (byteKeys == null) {
                        DecodeState2.current = (char) (DecodeState2.previous +
                                ((short) (shortKeys[DecodeState2.index--] + shift) ^ DecodeState2.key));
                    } else {
                        DecodeState2.current = (char) (DecodeState2.previous +
                                ((byte) (byteKeys[DecodeState2.index--] + shift) ^ DecodeState2.key));
                    }
                    decoded.append(DecodeState2.current);

                    DecodeState2.previous = DecodeState2.current;
                    ++DecodeState2.counter;
                }
            }

            result = decoded.toString();
        }
        return result;
    }


    private static int multiplier = 1;
    private static byte[] byteKeys = {};
    private static short[] shortKeys;
    /**
     * This offset is added to base when indexing the key tables.
     */
    private static int xorSeedB = 1057057020;
    /**
     * This value is added to firstChar to form the first output char.
     */
    private static int xorSeedA = 2146138604;
}
