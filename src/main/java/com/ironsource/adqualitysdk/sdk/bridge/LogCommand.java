/*
 * Forwards a log call made from script code to ErrorReporter.report. logEvent reads its arguments
 * by position through getArg and hasArg: a String message, a Throwable, then optionally a
 * JSONObject of details and a boolean flag. It builds a report id from the call's tag, a string
 * returned by decodeChars, and the message hash. decodeChars derives text from the static table
 * while holding DecodeState.lock, because its loop cursor is a shared static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public final class LogCommand extends AbstractCommand {
	private static int count;
	private static int index = 1;
	private static char[] table = {29};

	/**
	 * With two or fewer arguments the report goes out with null details and a false flag. Argument
	 * 0 must be a non-null String because its hashCode feeds the id.
	 */
	public static Object logEvent(BridgeCall call, List<Object> args) throws UnsupportedEncodingException {
		boolean flag = false;
		String message = getArg(args, 0, String.class);
		// Example: a message of "a" has hashCode 97, so the id ends in "61", after the tag and the
		// decoded text.
		String id = new StringBuilder().append(call.getTag()).append(decodeChars("", new int[]{}, false).intern())
				.append(Integer.toHexString(message.hashCode())).toString();
		Throwable error = getArg(args, 1, Throwable.class);
		if (args.size() <= 2) {
			ErrorReporter.report(call.getTag(), message, id, error, null, false);
		} else {
			index = (count + 73) % 128;
			JSONObject details;
			// A JSONObject at position 2 fills details and lets a Boolean at position 3 set the
			// flag. Otherwise details stay null and position 2 may carry the flag.
			if (hasArg(args, 2, JSONObject.class)) {
				details = getArg(args, 2, JSONObject.class);
				if (args.size() > 3) {
					int next = count + 103;
					index = next % 128;
					if (next % 2 == 0 ? hasArg(args, 2, Boolean.class) : hasArg(args, 3, Boolean.class)) {
						flag = getArg(args, 3, Boolean.class).booleanValue();
					}
				}
			} else {
				if (hasArg(args, 2, Boolean.class)) {
					int next = index + 61;
					count = next % 128;
					if (next % 2 != 0) {
						flag = true;
					}
					flag = !flag ? getArg(args, 2, Boolean.class) : getArg(args, 5, Boolean.class);
					count = (index + 25) % 128;
				}
				details = null;
			}
			ErrorReporter.report(call.getTag(), message, id, error, details, flag);
		}
		return null;
	}

	/**
	 * Copies length chars of table starting at params[0], then applies these steps in order: a
	 * bit-driven rebuild when s is non-null, a left rotation by params[3], an optional reversal,
	 * and subtraction of params[2] from every char.
	 */
	private static String decodeChars(String s, int[] params, boolean reverse) throws UnsupportedEncodingException {
		byte[] bits = s != null ? s.getBytes("ISO-8859-1") : null;
		String result;
		synchronized (DecodeState.lock) {
			int offset = params[0];
			int length = params[1];
			int subtract = params[2];
			int rotation = params[3];
			char[] source = table;
			char[] chars = new char[length];
			System.arraycopy(source, offset, chars, 0, length);
			// Each bit of the input selects whether one is added to the doubled character
			if (bits != null) {
				char[] decoded = new char[length];
				DecodeState.index = 0;
				char previous = '\0';
				while (DecodeState.index < length) {
					if (bits[DecodeState.index] == 1) {
						// Example: a source char of 5 with previous 3 gives 10 + 1 - 3 = 8 for a
						// one bit and 7 for a zero bit.
						decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
					} else {
						decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
					}
					previous = decoded[DecodeState.index];
					DecodeState.index++;
				}
				chars = decoded;
			}
			// Example: length 5 and rotation 2 turn abcde into cdeab.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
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
			if (subtract > 0) {
				DecodeState.index = 0;
				while (DecodeState.index < length) {
					chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
					DecodeState.index++;
				}
			}
			result = new String(chars);
		}
		return result;
	}
}
