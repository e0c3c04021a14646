/*
 * Background task that ReceiverWrapper posts for a receiver without the direct flag. On execute it
 * reads the wrapper's function, scope, call and extras and passes them, with the Context and
 * Intent, to ReceiverWrapper.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends SafeTask {
  private ReceiverWrapper receiver;
  private Context context;
  private Intent intent;

  ReceiverTask(final ReceiverWrapper wrapper, final Context context,
      final Intent intent) {
    this.receiver = wrapper;
    this.context = context;
    this.intent = intent;
  }

  @Override
  public final void execute() {
    ReceiverWrapper receiver = this.receiver;
    ReceiverWrapper.dispatch(receiver, receiver.function, this.receiver.env,
        this.receiver.call, this.receiver.args, context, intent);
  }
}
