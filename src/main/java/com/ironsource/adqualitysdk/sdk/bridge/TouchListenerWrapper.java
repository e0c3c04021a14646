/*
 * Wraps a touch callback so each touch event is posted in a SafeTask through
 * ThreadUtils.runOrPostToBackground instead of being handled inline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class TouchListenerWrapper implements ChainedTouchListener.TouchCallback {
  final ChainedTouchListener.TouchCallback callback;

  TouchListenerWrapper(final ChainedTouchListener.TouchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onTouch(final ChainedTouchListener listener, final View view,
      final MotionEvent motionEvent) {
    ThreadUtils.runOrPostToBackground(new SafeTask() {
      @Override
      public final void execute() {
        callback.onTouch(listener, view, motionEvent);
      }
    });
    // Returns false at once, so the touch is reported as unconsumed whatever the posted callback
    // decides.
    return false;
  }
}
