/*
 * A conditional statement node: evaluate resolves the condition against the given scope and
 * context, converts it to a boolean, and runs the true branch or, if present, the false branch.
 * When the condition is false and there is no false branch, it returns a new result wrapping
 * Boolean.FALSE. toString joins decoded fragments with the condition and branches, picking
 * different fragments when a branch is a SequenceNode. equals and hashCode both use all three
 * fields with null handling, so they stay consistent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalNode extends Statement {
	// Conditional node: evaluates one of two branches depending on the condition.
	private static long seed = 1910815883943563463L;
	private Expression condition;
	private Statement whenTrue;
	private Statement whenFalse;

	public ConditionalNode(Expression condition, Statement whenTrue, Statement whenFalse) {
		this.condition = condition;
		this.whenTrue = whenTrue;
		this.whenFalse = whenFalse;
	}

	@Override
	public final EvalResult evaluate(Scope environment, BridgeContext bridgeInstance) {
		// The condition is resolved again on every call, and only its boolean conversion matters.
		// whenTrue is not null-checked, so a node whose condition can be true needs a non-null
		// true branch.
		if (condition.resolve(environment, bridgeInstance).toBoolean()) {
			return whenTrue.evaluate(environment, bridgeInstance);
		} else if (whenFalse != null) {
			return whenFalse.evaluate(environment, bridgeInstance);
		} else {
			return new EvalResult(Boolean.FALSE);
		}
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(decodeText("", 1 - Color.green(0)).intern());
		sb.append(condition);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		// The nested conditional reduces the packed position to its sign (-1, 0 or 1), and that
		// sign is subtracted from 1 to form the offset.
		sb.append(decodeText("", 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern());

		if (whenTrue instanceof SequenceNode) {
			sb.append(decodeText("", 1 - KeyEvent.normalizeMetaState(0)).intern());
		} else sb.append(decodeText("", Color.blue(0) + 1).intern());
		sb.append(whenTrue);

		// The false part is rendered only when present, and its leading fragments are again chosen
		// by whether the branch is a SequenceNode.
		if (whenFalse!=null) {
			if ((whenFalse instanceof SequenceNode)) {
				sb.append(decodeText("", Color.green(0) + 1).intern());
			} else sb.append(decodeText("", View.MeasureSpec.getMode(0) + 1).intern());
			sb.append(decodeText("", 1 - KeyEvent.normalizeMetaState(0)).intern());
			if (!(this.whenFalse instanceof SequenceNode)) sb.append(decodeText("", 1 - Color.green(0)).intern());
			else {
				sb.append(decodeText("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
			}
			sb.append(whenFalse);
		}


		return sb.toString();
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ConditionalNode that = (ConditionalNode) o;

		if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
		if (whenTrue != null) {
			if (!whenTrue.equals(that.whenTrue)) return false;
		} else if (that.whenTrue != null) return false;
		if (whenFalse != null) {
			return whenFalse.equals(that.whenFalse);
		}
		return that.whenFalse == null;
	}

	@Override
	public final int hashCode() {
		// Combines the same three fields that equals compares, counting each null as 0.
		int result = condition != null ? condition.hashCode() : 0;
		result = result * 31 + (whenTrue != null ? whenTrue.hashCode() : 0);
		result = result * 31 + (whenFalse != null ? whenFalse.hashCode() : 0);
		return result;
	}

	// Decodes an obfuscated literal; the first four chars act as the key and are dropped from the output.
	private static String decodeText(String encoded, int offset) {
		char[] chars  = encoded!=null?encoded.toCharArray():null;
		final String decoded;
		// The loop index and offset are shared static XorState fields, so the lock stops
		// concurrent decodes from overwriting each other's counters.
		synchronized (XorState.lock){
			char[] result = XorState.transform(seed, chars, offset);
			for(XorState.index=4; XorState.index<result.length; ++XorState.index) {
				XorState.offset = XorState.index-4;
				// From position 4 on, each char is XORed with one of the first four chars, chosen
				// by index mod 4, and with (index - 4) * seed cut to a char. For index 9 that
				// means result[1] and 5 * seed.
				result[XorState.index] = (char) (result[XorState.index] ^ result[XorState.index%4] ^ (XorState.offset*seed));
			}
			decoded = new String(result,4,result.length-4);
		}
		return decoded;
	}


}
