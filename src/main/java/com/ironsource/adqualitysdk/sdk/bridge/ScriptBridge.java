/*
 * Collects configuration from script calls and produces Bridge objects. CommandHandler.invoke
 * matches a method name first by hashCode and then by equals against a decoded string, and maps it
 * to a command number. Each command either passes an Integer or Boolean argument to the shared
 * Bridge.Builder, adds a Class or FunctionDef rule to the pending ObjectFilter.Builder, or
 * finishes with build. Setters return the handler so calls can be chained. build stores the built
 * filter on the ScriptBridge and returns it, and create then hands each Request, with the stored
 * names and mode, to the builder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public class ScriptBridge {
	/**
	 * builder, names and mode are set only by CommandHandler's constructor, and filter only by
	 * CommandHandler.build.
	 */
	private Bridge.Builder builder;
	private ObjectFilter filter;
	private List<String> names;
	private int mode;

	/**
	 * Every Bridge gets the same names and mode, and uses the builder as configured so far through
	 * invoke.
	 */
	public Bridge create(Request request) {
		return builder.build(request, names, mode);
	}

	/**
	 * Stays null until CommandHandler.build has run on the owning handler.
	 */
	public ObjectFilter getFilter() {
		return filter;
	}

	/**
	 * Each handler owns one ScriptBridge, so repeated builds return that same instance with its
	 * filter replaced.
	 */
	public static final class CommandHandler extends AbstractCommand implements BridgeMethodHandler {
		private ScriptBridge bridge = new ScriptBridge();
		private ObjectFilter.Builder pending;
		private static int index = 1;
		private static int stateIndex;
		private static int key = 163;
		private static long seed = -7768844241262887003L;

		/**
		 * names and mode are stored by reference and handed to every Bridge that create builds.
		 */
		public CommandHandler(List<String> names, int mode) {
			bridge.builder = new Bridge.Builder();
			bridge.names = names;
			bridge.mode = mode;
			this.pending = new ObjectFilter.Builder();
		}

		/**
		 * Turns the rules gathered in pending into the bridge's filter and returns the handler's
		 * ScriptBridge.
		 */
		private ScriptBridge build() {
			stateIndex = (index + 23) % 128;
			bridge.filter = this.pending.build();
			ScriptBridge builtBridge = bridge;
			int next = index + 101;
			stateIndex = next % 128;
			if (next % 2 == 0) {
				return builtBridge;
			}
			try {
				int length = ((Object[]) null).length;
				return builtBridge;
			} catch (Throwable th) {
				throw th;
			}
		}

		/**
		 * Returns this handler after a setter or rule command so calls chain, the ScriptBridge for
		 * command 15, and null for any name it does not know. The hashCode switch only narrows the
		 * choice; equals against the decoded name confirms it, so a name with a colliding hash
		 * still ends at -1.
		 */
		@Override
		public final Object invoke(String method, List<Object> args, CallContext context) {
			// Index of the command to run; -1 means the name is not known
			int c = 1;
			// Each case label is the String.hashCode of one accepted name.
			switch (method.hashCode()) {
				case -1930334554:
					if (method.equals(decodeShuffled(15 - View.MeasureSpec.getSize(0), "", View.combineMeasuredStates(0, 0) + 7, TextUtils.indexOf("", "", 0, 0) + 263, true).intern())) {
						c = 7;
						break;
					}
					c = -1;
					break;
				case -1826216039:
					if (method.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
						index = (stateIndex + 1) % 128;
						c = 12;
						break;
					}
					c = -1;
					break;
				case -994397843:
					if (method.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
						int next = stateIndex + 15;
						index = next % 128;
						// An odd next selects command 6. An even one yields 90, which the second
						// switch treats as unknown and answers with null.
						c = next % 2 == 0 ? 90 : 6;
						break;
					}
					c = -1;
					break;
				case -941967812:
					if (method.equals(decodeXor("", View.combineMeasuredStates(0, 0) + 1).intern())) {
						c = 3;
						break;
					}
					c = -1;
					break;
				case -770599694:
					if (method.equals(decodeShuffled((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19, "", 19 - (KeyEvent.getMaxKeyCode() >> 16), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 262, false).intern())) {
						c = 0;
						break;
					}
					c = -1;
					break;
				case -235079533:
					if (method.equals(decodeXor("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
						int next = stateIndex + 27;
						index = next % 128;
						// Likewise an odd next selects command 10. An even one yields 106, which
						// the second switch answers with null.
						c = next % 2 == 0 ? 106 : 10;
						break;
					}
					c = -1;
					break;
				case -213689933:
					if (method.equals(decodeXor("", TextUtils.getCapsMode("", 0, 0) + 1).intern())) {
						index = (stateIndex + 111) % 128;
						c = 5;
						break;
					}
					c = -1;
					break;
				case 94094958:
					if (method.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
						c = 15;
						break;
					}
					c = -1;
					break;
				case 841006591: {
					int length = 24 - TextUtils.lastIndexOf("", '0', 0, 0);
					int shift = KeyEvent.keyCodeFromString("") + 18;
					float minVolume = AudioTrack.getMinVolume();
					// The sign of AudioTrack.getMinVolume, as -1, 0 or 1, is added to 265 to give
					// the offset.
					if (method.equals(decodeShuffled(length, "", shift, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 265, true).intern())) {
						c = 8;
						break;
					}
					c = -1;
					break;
				}
				case 902024524:
					if (method.equals(decodeShuffled(10 - (ViewConfiguration.getLongPressTimeout() >> 16), "", 1 - View.resolveSizeAndState(0, 0, 0), 266 - (ViewConfiguration.getTouchSlop() >> 8), false).intern())) {
						c = 13;
						break;
					}
					c = -1;
					break;
				case 923334616: {
					int length = (byte) KeyEvent.getModifierMetaStateMask() + 18;
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if (method.equals(decodeShuffled(length, "", 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), KeyEvent.normalizeMetaState(0) + 266, true).intern())) {
						c = 14;
						break;
					}
					c = -1;
					break;
				}
				case 1080975014: {
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					if (method.equals(decodeXor("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern())) {
						c = 9;
						break;
					}
					c = -1;
					break;
				}
				case 1083215325: {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					float minVolume = AudioTrack.getMinVolume();
					if (method.equals(decodeShuffled(17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15, (KeyEvent.getMaxKeyCode() >> 16) + 265, false).intern())) {
						index = (stateIndex + 37) % 128;
						c = 11;
						break;
					}
					c = -1;
					break;
				}
				case 1202614773:
					if (method.equals(decodeXor("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
						c = 2;
						break;
					}
					c = -1;
					break;
				case 1689765750:
					if (method.equals(decodeXor("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
						c = 4;
						break;
					}
					c = -1;
					break;
				// A match leaves c at its starting value 1, which selects setCount.
				case 1766229249: {
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					if (method.equals(decodeXor("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
						index = (stateIndex + 29) % 128;
						break;
					}
					c = -1;
					break;
				}
				default:
					c = -1;
					break;
			}
			// Commands 0 to 10 pass argument 0 to one Bridge.Builder setter, 11 to 13 add a Class
			// rule to the pending filter, 14 adds a FunctionDef to both, and 15 builds.
			switch (c) {
				case 0:
					// intValue and booleanValue unbox the getArg result, so a null there throws
					// NullPointerException.
					this.bridge.builder.setLimit(this.getArg(args, 0, Integer.class).intValue());
					return this;
				case 1:
					this.bridge.builder.setCount(this.getArg(args, 0, Integer.class).intValue());
					return this;
				case 2:
					this.bridge.builder.setEnabled(this.getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 3:
					this.bridge.builder.setSize(this.getArg(args, 0, Integer.class).intValue());
					return this;
				case 4:
					this.bridge.builder.setDepth(this.getArg(args, 0, Integer.class).intValue());
					return this;
				case 5:
					this.bridge.builder.setActive(this.getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 6:
					this.bridge.builder.setRetries(this.getArg(args, 0, Integer.class).intValue());
					stateIndex = (index + 49) % 128;
					return this;
				case 7:
					this.bridge.builder.setVisible(this.getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 8:
					this.bridge.builder.setOffset(this.getArg(args, 0, Integer.class).intValue());
					return this;
				case 9:
					this.bridge.builder.setStrict(this.getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 10:
					this.bridge.builder.setSafe(this.getArg(args, 0, Boolean.class).booleanValue());
					return this;
				case 11:
					this.pending.subclassOf(this.getArg(args, 0, Class.class));
					return this;
				case 12:
					this.pending.exactType(this.getArg(args, 0, Class.class));
					return this;
				case 13:
					this.pending.instanceOf(this.getArg(args, 0, Class.class));
					return this;
				case 14: {
					// The same FunctionDef is registered both as a filter rule and as a builder
					// function.
					FunctionDef def = this.getArg(args, 0, FunctionDef.class);
					this.pending.withRule(def);
					this.bridge.builder.addFunction(def);
					int next = index + 33;
					stateIndex = next % 128;
					if (next % 2 != 0) {
						try {
							int crash = 11 / 0;
							return this;
						} catch (Throwable th) {
							throw th;
						}
					}
					return this;
				}
				case 15:
					return build();
				default:
					return null;
			}
		}

		/**
		 * Adds offset to and subtracts key from each of the first length chars of s, rotates the
		 * result left by shift, then reverses it when asked. Example: with key 163 and offset 263,
		 * each char rises by 100.
		 */
		private static String decodeShuffled(int length, String s, int shift, int offset, boolean reverse) {
			char[] chars = s != null ? s.toCharArray() : null;
			String result;
			// CipherState's cursor and shift are shared statics, so the whole decode holds its
			// lock to keep concurrent calls apart.
			synchronized (CipherState.lock) {
				char[] decoded = new char[length];
				CipherState.index = 0;
				while (CipherState.index < length) {
					CipherState.current = chars[CipherState.index];
					decoded[CipherState.index] = (char) (CipherState.current + offset);
					decoded[CipherState.index] -= key;
					CipherState.index++;
				}
				// Rotate the decoded characters left by the shift
				if (shift > 0) {
					CipherState.shift = shift;
					char[] copy = new char[length];
					System.arraycopy(decoded, 0, copy, 0, length);
					// Example: length 5 and shift 2 turn abcde into cdeab.
					System.arraycopy(copy, 0, decoded, length - CipherState.shift, CipherState.shift);
					System.arraycopy(copy, CipherState.shift, decoded, 0, length - CipherState.shift);
				}
				if (reverse) {
					char[] reversed = new char[length];
					CipherState.index = 0;
					while (CipherState.index < length) {
						reversed[CipherState.index] = decoded[length - CipherState.index - 1];
						CipherState.index++;
					}
					decoded = reversed;
				}
				result = new String(decoded);
			}
			return result;
		}

		/**
		 * Each char from position 4 on is XORed with the key char at index % 4 and with (index -
		 * 4) * seed, and the cast keeps the low 16 bits. At index 6, for example, step is 2 and
		 * key char 2 is used.
		 */
		private static String decodeXor(String s, int mode) {
			char[] chars = s != null ? s.toCharArray() : null;
			String result;
			synchronized (XorCipher.lock) {
				char[] decoded = XorCipher.transform(seed, chars, mode);
				// The first four characters are the key and are not part of the result
				XorCipher.index = 4;
				while (XorCipher.index < decoded.length) {
					XorCipher.step = XorCipher.index - 4;
					decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.step * seed);
					XorCipher.index++;
				}
				// Fewer than four decoded chars would give a negative count and make the String
				// constructor throw.
				result = new String(decoded, 4, decoded.length - 4);
			}
			return result;
		}
	}
}
