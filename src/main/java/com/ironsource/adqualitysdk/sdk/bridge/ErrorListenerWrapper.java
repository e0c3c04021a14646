package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ErrorListenerWrapper implements ErrorEvent.ErrorListener {
  final ErrorEvent.ErrorListener callback;

  ErrorListenerWrapper(final ErrorEvent.ErrorListener callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onError(final ErrorEvent errorEvent,
                               final MediaPlayer player, final int what, final int extra) {
    ThreadUtils.runOrPostToBackground(new SafeTask() {
      @Override
      public final void execute() {
        callback.onError(errorEvent, player, what, extra);
      }
    });
    return false;
  }
}
