/*
 * An adapter that connects AdapterBase to the Maio ads SDK. It reports the SDK version, and it
 * turns string class names into the matching Maio SDK classes. It also registers one named handler
 * that installs a Maio listener through applyListener and setListener. All names it compares
 * against are built at run time by decodeString from byteTable. That work runs under the lock of
 * the shared DecodeState2 fields. Almost every method also advances the static counters stepSeed
 * and stepCounter modulo 128, and their parity picks between branches in several places.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdapterBase
{
	/**
	 * Paired counters kept in the range 0 to 127 by the modulo updates. Each method writes one
	 * counter from the other, so their values depend on the order of earlier calls.
	 */
	private static int stepSeed = 1;
	private static int stepCounter;

	/**
	 * Fixed offsets used by decodeString: keyOffset turns a key into a table index, charBase turns
	 * the factor into the first character, and keyBase turns blockIdx into a length.
	 */
	private static int keyOffset = 1867948092;
	private static int charBase = -335251623;
	private static int keyBase = 108;

	private static short[] shortTable;
	/**
	 * Per-character delta bytes for decodeString. Each string's block is read from its high index
	 * downward.
	 */
	private static byte[] byteTable = new byte[]{(byte) -101, (byte) 14, (byte) 34, (byte) -45, (byte) 7, (byte) 9, (byte) 21, (byte) -88, (byte) 40, (byte) 38, (byte) -34, (byte) 32, (byte) -40, (byte) 60, (byte) 15, (byte) -2, (byte) 36, (byte) 45, (byte) -34, (byte) 34, (byte) -35, (byte) 42, (byte) 45, (byte) -38, (byte) 2, (byte) -49, (byte) 14, (byte) -68, (byte) 10, (byte) 4, (byte) -4, (byte) 2, (byte) -6, (byte) 30, (byte) 45, (byte) -36, (byte) 6, (byte) 15, (byte) -4, (byte) 0, (byte) -1, (byte) 8, (byte) 15, (byte) -8, (byte) 32, (byte) -19, (byte) 44, (byte) 28, (byte) -59, (byte) -12, (byte) -11, (byte) -14, (byte) 1, (byte) -7, (byte) 2, (byte) 60, (byte) -52, (byte) 8, (byte) -2, (byte) 74, (byte) -80, (byte) 9, (byte) 7, (byte) -5, (byte) 48, (byte) -79, (byte) 9, (byte) -89, (byte) 6, (byte) 8, (byte) -16, (byte) 14, (byte) -10, (byte) 18, (byte) 33, (byte) -34, (byte) 32, (byte) -34, (byte) -4, (byte) -15, (byte) 17, (byte) 28, (byte) -43, (byte) -4, (byte) -6, (byte) 47, (byte) -69, (byte) 108, (byte) 98, (byte) -102, (byte) 100, (byte) -100, (byte) 120, (byte) 75, (byte) -76, (byte) 74, (byte) -76, (byte) -106, (byte) -101, (byte) 123, (byte) 118, (byte) -65, (byte) -106, (byte) -112, (byte) 69, (byte) 115, (byte) -93, (byte) -110, (byte) -109, (byte) -108, (byte) 103, (byte) -97, (byte) 100, (byte) 90, (byte) -86, (byte) 110, (byte) -104, (byte) 44, (byte) -42, (byte) 111, (byte) 97, (byte) -99, (byte) 86, (byte) -41, (byte) 111, (byte) -93, (byte) 22, (byte) -31, (byte) 25, (byte) -7, (byte) 21, (byte) 17, (byte) 49, (byte) -62, (byte) 27, (byte) 55, (byte) -58, (byte) 18, (byte) 28, (byte) 0, (byte) -93, (byte) -111, (byte) 107, (byte) -107, (byte) 109, (byte) -99, (byte) -106, (byte) -127, (byte) 69, (byte) -109, (byte) -65, (byte) 78, (byte) -102, (byte) -108, (byte) -120, (byte) -84, (byte) -112, (byte) -112, (byte) 105, (byte) 102, (byte) -97, (byte) 99, (byte) -108, (byte) -73, (byte) 69, (byte) -97, (byte) 101, (byte) -101, (byte) 99, (byte) -109, (byte) -104, (byte) -113, (byte) 75, (byte) -99, (byte) -79, (byte) 64, (byte) -108, (byte) -102, (byte) -122, (byte) -90, (byte) -17, (byte) 21, (byte) -21, (byte) 19, (byte) -29, (byte) -24, (byte) -1, (byte) 59, (byte) -19, (byte) -63, (byte) 48, (byte) -28, (byte) -22, (byte) -10, (byte) 59, (byte) -19, (byte) 16};

	/**
	 * Passes the listener straight on to setListener. Apart from that call it only moves the
	 * counters, and it is the entry point used by the handler from getHandlers.
	 */
	static void applyListener(MaioAdsListenerInterface listener)
	{
		int i = stepSeed + 65;
		stepCounter = i % 128;
		setListener(listener);
		int i2 = stepSeed + 77;
		stepCounter = i2 % 128;
	}

	/**
	 * The adapter name is handed to AdapterBase unchanged.
	 */
	public MaioAdapter(String name)
	{
		super(name);
	}

	/**
	 * The result is whatever MaioAds.getSdkVersion returns. The counter writes before and after it
	 * do not alter that string.
	 */
	@Override
	public final String getVersion()
	{
		int i = MaioAdapter.stepCounter;
		MaioAdapter.stepSeed = ((i + 1) % 128);
		int i2 = (i + 1) % 2 == 0 ? 1 : 0;
		String res = MaioAds.getSdkVersion();
		if ( i2 != 0 )
		{
			try
			{
				// always throws a NullPointerException on this path
				((MaioAdapter) null).hashCode();
			}
			catch ( Throwable ex )
			{
				throw ex;
			}
		}
		i = MaioAdapter.stepCounter;
		MaioAdapter.stepSeed = ((i + 85) % 128);
		return res;
	}

	/**
	 * Maps a class name to a Maio SDK class, or to null when the name is not recognised. A null
	 * className throws a NullPointerException at the hashCode call, before the switch.
	 */
	@Override
	final Class resolveClass(String className)
	{
		int i = stepSeed;
		stepCounter = ((i + 125) % 128);
		int hash = className.hashCode();
		if ( (i + 125) % 2 != 0 )
		{
			try
			{
				// always throws a NullPointerException on this path
				int length = ((Object[]) null).length;
			}
			catch ( Throwable ex )
			{
				throw ex;
			}
		}
		Class res;
		// The switch on the hash only narrows the candidates. Each case still compares the full
		// string with equals, so a different name with the same hash falls through to null instead
		// of a wrong class.
		switch ( hash )
		{
			case -1799290762:
			{
				if ( className.equals(decodeString((short) TextUtils.getTrimmedLength(""), -1867948092 - TextUtils.getOffsetAfter("", 0), (byte) (1 - (ViewConfiguration.getWindowTouchSlop() >> 8)), (ViewConfiguration.getDoubleTapTimeout() >> 16) - 109, 335251700 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern()) )
				{
					res = MaioAds.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			case -1455130644:
			{
				if ( className.equals(decodeString((short) TextUtils.indexOf("", ""), -1867948066 - MotionEvent.axisFromString(""), (byte) (TextUtils.getTrimmedLength("") + 15), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 110, Color.alpha(0) + 335251729).intern()) )
				{
					int i2 = stepSeed + 95;
					stepCounter = i2 % 128;
					res = AdFullscreenActivity.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			case -1303622385:
			{
				if ( className.equals(decodeString((short) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0', 0) - 1867947936, (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 110), (ViewConfiguration.getScrollDefaultDelay() >> 16) - 109, 335251700 - TextUtils.indexOf("", "", 0, 0)).intern()) )
				{
					res = MaioAdsListenerInterface.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			case -1069735125:
			{
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				short id = (short) Long.signum(packedPositionForGroup);
				int key = TextUtils.getCapsMode("", 0, 0) - 1867947967;
				long uptimeMillis = SystemClock.uptimeMillis();
				float minVolume = AudioTrack.getMinVolume();
				// This case differs from the others. When the name matches, the class returned
				// depends on the counters rather than on the name alone.
				if ( className.equals(decodeString(id, key, (byte) (21 - Long.signum(uptimeMillis)), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 109, 335251700 - (android.os.Process.myPid() >> 22)).intern()) )
				{
					int i2 = stepCounter + 9;
					stepSeed = i2 % 128;
					// Here i2 is stepCounter plus 9. An even sum returns AdFullscreenActivity and
					// an odd sum returns MaioAdsInstance, so the same name can resolve differently
					// on successive calls.
					if ( i2 % 2 == 0 )
					{
						res = AdFullscreenActivity.class;
					}
					else
					{
						res = MaioAdsInstance.class;
					}
				}
				else
				{
					res = null;
				}
				break;
			}

			case -278703286:
			{
				if ( className.equals(decodeString((short) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Drawable.resolveOpacity(0, 0) - 1867947952, (byte) (Color.blue(0) - 100), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 109, 318474484 - Color.rgb(0, 0, 0)).intern()) )
				{
					res = MaioAdsListener.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			case 357386522:
			{
				if ( className.equals(decodeString((short) Color.green(0), (KeyEvent.getMaxKeyCode() >> 16) - 1867948025, (byte) (3 - View.resolveSizeAndState(0, 0, 0)), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 109, 335251695 - TextUtils.getOffsetBefore("", 0)).intern()) )
				{
					res = HtmlBasedAdActivity.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			case 1819361677:
			{
				if ( className.equals(decodeString((short) ExpandableListView.getPackedPositionGroup(0L), -1867948086 - TextUtils.indexOf("", '0'), (byte) (-16777171 - Color.rgb(0, 0, 0)), (ViewConfiguration.getFadingEdgeLength() >> 16) - 109, 335251688 - TextUtils.indexOf("", "")).intern()) )
				{
					int i2 = stepSeed + 21;
					stepCounter = i2 % 128;
					res = AdFullscreenActivity.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			case 1914325723:
			{
				if ( className.equals(decodeString((short) KeyEvent.getDeadChar(0, 0), -1867948006 - Color.red(0), (byte) (105 - View.getDefaultSize(0, 0)), -109 - View.resolveSizeAndState(0, 0, 0), TextUtils.lastIndexOf("", '0', 0) + 335251730).intern()) )
				{
					res = HtmlBasedAdActivity.class;
				}
				else
				{
					res = null;
				}
				break;
			}

			default:
				res = null;
				break;
		}

		return res;
	}

	/**
	 * Builds a new map on every call, holding exactly one entry. That entry's key is a decoded
	 * method name.
	 */
	@Override
	final Map<String, MethodHandler> getHandlers()
	{
		Map<String, MethodHandler> map = new HashMap<>();
		short id = (short) (KeyEvent.getMaxKeyCode() >> 16);
		float length = PointF.length(0.0F, 0.0F);
		int key = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1867947913;
		byte magic = (byte) (-30 - (ViewConfiguration.getTouchSlop() >> 8));
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// The key comes from decodeString with a blockIdx near -109, which sends decodeString down
		// its table-length path. The result is interned so it matches other interned copies by
		// identity.
		map.put(decodeString(id, key, magic, -108 - Long.signum(elapsedRealtime), 335251737 - android.os.Process.getGidForName("")).intern(), new MethodHandler()
		{
			@Override
			public final Object invoke(List<Object> args, CallContext context)
			{
				// Only the first argument is used. An empty list throws IndexOutOfBoundsException,
				// and a value that is not a MaioAdsListenerInterface throws ClassCastException.
				// The handler always returns null.
				MaioAdapter.applyListener((MaioAdsListenerInterface) args.get(0));
				return null;
			}
		});
		int i = stepSeed + 103;
		stepCounter = i % 128;
		return map;
	}

	/**
	 * Installs the listener through the static MaioAds.setMaioAdsListener, so a later call
	 * replaces the listener SDK-wide.
	 */
	private static void setListener(MaioAdsListenerInterface listener)
	{
		int i = stepCounter + 9;
		stepSeed = i % 128;
		MaioAds.setMaioAdsListener(listener);
		int i2 = stepCounter + 37;
		stepSeed = i2 % 128;
		if ( i2 % 2 == 0 )
		{
			try
			{
				// always throws an ArithmeticException on this path
				int i3 = 94 / 0;
				return;
			}
			catch ( Throwable ex )
			{
				throw ex;
			}
		}
	}

	// Decodes an obfuscated string from byteTable (or shortTable when byteTable is absent)
	private static String decodeString(short id, int key, byte magic, int blockIdx, int factor)
	{
		// DecodeState2 holds static index, key and character state shared by every caller. Without
		// the lock, two threads decoding at once would corrupt each other's output.
		synchronized ( DecodeState2.LOCK )
		{
			StringBuilder builder = new StringBuilder();
			// The sum keyBase plus blockIdx decides the mode. With keyBase 108, a blockIdx of -109
			// gives -1, which means the length is read from the table itself. Any other value
			// gives the length directly.
			int length = keyBase + blockIdx;
			boolean using8bit = length == -1;
			if ( using8bit )
			{
				// When keyOffset cancels key, for example key -1867948092 plus 1867948092 gives 0,
				// the length is the table entry at that index plus keyBase.
				length = byteTable != null ? (byte) (byteTable[key + keyOffset] + keyBase) : (short) (shortTable[key + keyOffset] + keyBase);
			}

			// A length of zero or below skips the loop, and the method returns an empty string.
			if ( length > 0 )
			{
				// The start index is the last delta of the block. In table-length mode it is
				// shifted one further because the first slot held the length, and the loop then
				// walks back toward the block start.
				int nextDeltaIdx = key + length - 2 + keyOffset + (using8bit ? 1 : 0);
				DecodeState2.index = nextDeltaIdx;
				DecodeState2.key = magic;
				// The first character is not taken from the table. It is factor plus charBase,
				// cast to char, so only length minus one deltas are read.
				DecodeState2.current = (char) (factor + charBase);
				builder.append(DecodeState2.current);
				DecodeState2.previous = DecodeState2.current;
				for ( DecodeState2.count = 1; DecodeState2.count < length; )
				{
					if (byteTable != null) {
						// Each character is the previous character plus the table byte shifted by
						// id and XORed with magic. An error in one delta therefore carries into
						// every character after it.
						DecodeState2.current = (char) (DecodeState2.previous + (((byte) (byteTable[DecodeState2.index--] + id)) ^ DecodeState2.key));
					} else {
						DecodeState2.current = (char) (DecodeState2.previous + (((short) (shortTable[DecodeState2.index--] + id)) ^ DecodeState2.key));
					}

					builder.append(DecodeState2.current);
					DecodeState2.previous = DecodeState2.current;
					DecodeState2.count++;
				}
			}

			return builder.toString();
		}
	}
}
