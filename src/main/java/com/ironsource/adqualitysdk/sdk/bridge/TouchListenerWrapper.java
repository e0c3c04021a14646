package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class TouchListenerWrapper implements TouchEvent.TouchCallback {
  final TouchEvent.TouchCallback callback;

  TouchListenerWrapper(final TouchEvent.TouchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onTouch(final TouchEvent touchEvent, final View view,
      final MotionEvent motionEvent) {
    ThreadUtils.runOrPostToBackground(new SafeTask() {
      @Override
      public final void execute() {
        callback.onTouch(touchEvent, view, motionEvent);
      }
    });
    return false;
  }
}
