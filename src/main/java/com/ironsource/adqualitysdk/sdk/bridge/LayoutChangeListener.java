/*
 * Layout-change listener that runs a script function each time a view's bounds change. Each call
 * builds an argument list of the listener itself, the view and its eight new and old edge
 * coordinates, followed by the extras given at creation. With the direct flag set, the function is
 * evaluated at once on the calling thread. Otherwise a LayoutChangeTask carrying the list is
 * handed to ThreadUtils.runOrPostToBackground. Failures while building the list, evaluating inline
 * or posting are logged with the call's tag and the function name and do not reach the view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

  private static int guard;
  private static int guardNext = 1;
  private static int[] decodeKeys = {};

  /**
   * The script function, scope and call context are captured at creation, and all three are passed
   * to FunctionDef.evaluate on every layout change.
   */
  final FunctionDef function;
  final Scope env;
  /**
   * Supplies the log tag when a layout change fails.
   */
  final BridgeCall call;
  private ListenerBridge bridge;
  /**
   * Extra script arguments appended after the event values. When this is null, only the event
   * values are passed.
   */
  private List args;
  /**
   * Set by ListenerBridge.createLayoutListener from an optional Boolean at argument index 2. It is
   * false when that argument is absent or not true.
   */
  private boolean direct;

  LayoutChangeListener(ListenerBridge bridge, List args, boolean direct,
                       FunctionDef function, Scope env, BridgeCall call) {
        this.bridge = bridge;
        this.args = args;
        this.direct = direct;
        this.function = function;
        this.env = env;
        this.call = call;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    int sum = guardNext + 29;
    guard = sum % 128;
    int rSum = sum % 2;
    // Leaving this block means the function was evaluated directly
    evaluated: {
      try {
        // Order matters to the script: [listener, view, left, top, right, bottom, oldLeft, oldTop,
        // oldRight, oldBottom] and then the extras. With extras [a], the function receives eleven
        // values, with a last.
        List list = ListenerBridge.appendArgs(args, new Object[]{
            this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
        // A true direct flag evaluates the function inline and leaves the labelled block. A false
        // flag falls through and posts the work instead.
        if ((direct ? 44 : 88) != 88) {
          function.evaluate(env, call, list);
          break evaluated;
        }
        // The task gets the already merged list, so the coordinates are fixed at the moment of
        // this call even if it runs later.
        ThreadUtils.runOrPostToBackground(new LayoutChangeTask(this, list));
      } catch (Throwable e) {
        // The error is logged with the call's tag and a message ending in the function's name, and
        // the method returns quietly. Exceptions thrown later inside the posted task are outside
        // this try.
        SdkLogger.logError(call.getTag(), decodeString(new int[0],
            ExpandableListView.getPackedPositionGroup(0L) + 39).intern() + function.getName(), e);
        return;
      }
      int sum2 = guardNext + 61;
      guard = sum2 % 128;
      int rSum2 = sum2 % 2;
      return;
    }
    int sum3 = guardNext + 109;
    guard = sum3 % 128;
    if ((sum3 % 2 != 0 ? 32 : 17) != 32) {
      return;
    }
    try {
      int x = 15 / 0;
      return;
    } catch (Throwable e) {
      throw e;
    }
  }

    // Decodes an obfuscated string constant with a 16-round block cipher
    private static String decodeString(int[] data, int length) {
        String result;
        // The lock is required because the round state (index, left, right) lives in static fields
        // of BlockDecoderState, which every caller shares.
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Each input int holds two 16-bit chars, so the output buffer is twice the input
            // length. The final string is cut to the requested length.
            char[] output = new char[data.length << 1];
            int[] keys = decodeKeys.clone();
            BlockDecoderState.index = 0;
            // Input is read as pairs of ints, one 64-bit block per pair, and index advances by 2
            // each pass.
            while (BlockDecoderState.index < data.length) {
                block[0] = (char) (data[BlockDecoderState.index] >> 16);
                block[1] = (char) data[BlockDecoderState.index];
                block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) data[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.expandKeys(keys);

                // Sixteen Feistel rounds: the left half is XORed with the round key, mixed by
                // roundFunction into the right half, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.right = BlockDecoderState.roundFunction(
                            BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }

                // The last swap is undone, and keys[16] and keys[17] are XORed into the halves
                // before they are split back into four chars.
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.expandKeys(keys);
                output[BlockDecoderState.index << 1] = block[0];
                output[(BlockDecoderState.index << 1) + 1] = block[1];
                output[(BlockDecoderState.index << 1) + 2] = block[2];
                output[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
