package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

/**
 * Node the parser builds for `return`, with or without an expression.
 */
public final class ReturnStatement extends ExpressionStatement {
	// Executes the wrapped node and sets a flag on its outcome.
	private static long seed = 1431909905668425046L;

	public ReturnStatement(Expression delegate) {
		super(delegate);
	}

	@Override
	public final EvalResult evaluate(Scope environment, BridgeContext bridgeInstance) {
		// The wrapped node still runs normally; the extra flag is applied after evaluation.
		EvalResult result = super.evaluate(environment, bridgeInstance);
		result.setReturning(true);

		return result;
	}

	@Override
	public final String toString() {
		// A bare `return` has no delegate and prints a fixed decoded text; otherwise a decoded
		// prefix precedes the delegate's text.
		if (this.getDelegate() != null) {
			return new StringBuilder().append(decodeText("", 26107 + Color.red(0)).intern()).append(super.toString()).toString();
		}
		return decodeText("\uc524\u6cea\u9690\u38a8\u6240\u9405\u3e7b", 43481 - View.combineMeasuredStates(0, 0)).intern();
	}

	// Decodes an obfuscated literal by XOR with the position times the key and the seed.
	private static String decodeText(String encoded, int key) {
		final String decoded;
		// The lock guards CipherState2's static key and index, which every call overwrites.
		synchronized (CipherState2.lock) {
			char[] chars = encoded != null ? encoded.toCharArray() : null;

			CipherState2.key = key;
			// A null encoded string throws NullPointerException here.
			char[] result = new char[chars.length];
			for (CipherState2.index = 0; CipherState2.index < chars.length; ++CipherState2.index) {
				result[CipherState2.index] = (char) (chars[CipherState2.index] ^ CipherState2.index
						* CipherState2.key ^ seed);
			}

			decoded = new String(result);
		}
		return decoded;
	}


}
