/*
 * Wraps an error callback so each error report is posted in a SafeTask through
 * ThreadUtils.runOrPostToBackground instead of being handled inline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class ErrorListenerWrapper implements ChainedErrorListener.ErrorListener {
  final ChainedErrorListener.ErrorListener callback;

  ErrorListenerWrapper(final ChainedErrorListener.ErrorListener callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onError(final ChainedErrorListener listener,
                               final MediaPlayer player, final int what, final int extra) {
    ThreadUtils.runOrPostToBackground(new SafeTask() {
      @Override
      public final void execute() {
        callback.onError(listener, player, what, extra);
      }
    });
    // Returns false at once, before the posted callback has run, so the wrapped callback's boolean
    // result never reaches the caller.
    return false;
  }
}
