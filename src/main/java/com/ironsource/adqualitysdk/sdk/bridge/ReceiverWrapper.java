/*
 * Broadcast receiver that runs a script function for each intent it receives. The function gets
 * [receiver, context, intent] followed by the extras. The direct flag from
 * ListenerBridge.createReceiver decides whether this happens inline in onReceive or later in a
 * ReceiverTask posted through ThreadUtils.runOrPostToBackground.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverWrapper extends BroadcastReceiver {
  final FunctionDef function;
  private ListenerBridge bridge;
  final Scope env;
  final BridgeCall call;
  final List args;
  private boolean direct;

  ReceiverWrapper(ListenerBridge bridge, boolean direct,
      FunctionDef function, Scope env,
      BridgeCall call, List args) {
    this.bridge = bridge;
    this.direct = direct;
    this.function = function;
    this.env = env;
    this.call = call;
    this.args = args;
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    // A direct receiver evaluates on the thread delivering the broadcast. Any exception from the
    // function is not caught here.
    if (direct) {
      function.evaluate(env, call,
          ListenerBridge.appendArgs(args, new Object[]{
              this, context, intent}));
      return;
    }
    // The Context and Intent are captured in the task, which calls dispatch with this receiver's
    // stored state.
    ThreadUtils.runOrPostToBackground(new ReceiverTask(this, context, intent));
  }

  /**
   * Builds the same argument order as the direct path, so a script sees identical arguments either
   * way.
   */
  static void dispatch(ReceiverWrapper receiver, FunctionDef function, Scope env,
      BridgeCall call, List args, Context context, Intent intent) {
    function.evaluate(env, call,
        ListenerBridge.appendArgs(args, new Object[]{
            receiver, context, intent}));
  }
}
