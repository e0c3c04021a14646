/*
 * Script-facing commands that turn script functions (FunctionDef) into Android view, media-player
 * and broadcast callbacks. They also install or read such callbacks through ViewListenerHelper,
 * register ScriptHandlers, reflect objects and manage WebView holders. Factory methods take a
 * function at argument 0 and an optional extras list, and capture the caller's Scope and
 * BridgeCall. When a callback fires, the function is evaluated with the event values followed by
 * the extras, merged by appendArgs. Setter methods read a target, a callback and an optional
 * Boolean flag: a true flag installs the callback as given, and otherwise a wrapper is installed.
 * Log messages and names come from private decoders that keep their working state in static fields
 * under locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBridge extends AbstractCommand {
  static int cursor = 1;

  static int cursorNext;

  /**
   * Character table that decodeString copies slices from, using an offset and length given in its
   * params.
   */
  private static char[] encodedChars = {};

  /**
   * seed, xorKey and charKey are XORed together into every character that decodeChars produces.
   */
  private static long seed = 0L;

  private static int xorKey = 2041311752;

  private static char charKey = '\0';

  /**
   * Package-level entry point used by the listener classes to build the argument list for a script
   * function.
   */
  static List appendArgs(List callArguments, Object[] arguments) {
    int sum = cursor + 61;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    // The event values come first and the script's extras follow. For example, extras [x, y] with
    // event values [cb, view] give [cb, view, x, y].
    List<Object> merged = buildArgs(callArguments, arguments);
    int sum2 = cursorNext + 11;
    cursor = sum2 % 128;
    if ((sum2 % 2 == 0 ? 0 : 1) != 0) {
      return merged;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      return merged;
    } catch (Throwable e) {
      throw e;
    }
  }

  public final ScriptHandler createHandler(final BridgeCall call,
                                      List<Object> arguments,
                                      final Scope env) {
    // Argument 0 must be the function to run. The optional list at index 1 is copied into a fresh
    // list, so later changes to the script's list do not alter this handler's arguments.
    final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
    final List callArgs = new ArrayList<>();
    if ((arguments.size() <= 1 ? 1 : 0) != 1) {
      callArgs.addAll(getArg(arguments, 1, List.class));
    }
    // A missing function yields null rather than an exception, so the script can test the result.
    if (function != null) {
      FunctionMessage message = new FunctionMessage(callArgs, function, env, call);
      int sum = cursorNext + 63;
      cursor = sum % 128;
      int rSum = sum % 2;
      return message;
    }
    int sum = cursorNext + 95;
    cursor = sum % 128;
    int rSum = sum % 2;
    return null;
  }

  public static Object registerHandler(List<Object> arguments) {
    int sum = cursorNext + 3;
    cursor = sum % 128;
    int rSum = sum % 2;
    // Argument 0 is the handler to add to the process-wide Registry singleton. Null is returned
    // because the command produces no value.
    ScriptHandler handler = getArg(arguments, 0, ScriptHandler.class);
    Registry.getInstance().register(handler);
    int sum2 = cursor + 31;
    cursorNext = sum2 % 128;
    int rSum2 = sum2 % 2;
    return null;
  }

  public static Object unregisterHandler(List<Object> arguments) {
    int sum = cursor + 51;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    // Argument 0 is the handler to remove from the same Registry singleton that registerHandler
    // adds to.
    ScriptHandler handler = getArg(arguments, 0, ScriptHandler.class);
    Registry.getInstance().unregister(handler);
    int sum2 = cursorNext + 7;
    cursor = sum2 % 128;
    int rSum2 = sum2 % 2;
    return null;
  }

  public final Object createClickListener(final BridgeCall call,
                                          List<Object> arguments,
                                          final Scope env) {
    ChainedClickListener.ClickCallback callback;
    try {
      // Argument 0 is the function and index 1 is the extras list. A failure reading either is
      // caught below.
      final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      final List list = getList(arguments, 1);
      // Inside the anonymous class, this is the callback itself, so the function receives
      // [callback, listener, view, extras...]. Evaluation runs synchronously on whatever thread
      // delivers the click.
      callback = new ChainedClickListener.ClickCallback() {
        @Override
        public final void onClick(final ChainedClickListener listener, final View view) {
          function.evaluate(env, call, appendArgs(list, new Object[]{
              this, listener, view}));
        }
      };
    } catch (Exception e) {
      // Any Exception while reading the arguments is logged with the call's tag, and null is
      // returned. Exceptions later thrown from onClick are not caught here.
      SdkLogger.logError(call.getTag(), decodeString(null, new int[0], true).intern(), e);
      return null;
    }
    int sum = cursorNext + 121;
    cursor = sum % 128;
    if ((sum % 2 == 0 ? 0 : 1) != 1) {
      try {
        int i = 8 / 0;
        return callback;
      } catch (Throwable e) {
        throw e;
      }
    }
    return callback;
  }

  public final Object setClickListener(List<Object> arguments) {
    int sum = cursorNext + 65;
    cursor = sum % 128;
    View view;
    ChainedClickListener.ClickCallback callback;
    // Leaving this block installs the callback wrapped instead of directly
    direct: {
      if ((sum % 2 == 0 ? 0 : 1) != 0) {
        // Argument 0 is the view, argument 1 is the click callback, and argument 2 is an optional
        // Boolean that hasArg reads.
        view = getArg(arguments, 0, View.class);
        callback = getArg(arguments, 1, ChainedClickListener.ClickCallback.class);
        if ((hasArg(arguments, 2) ? 87 : 26) != 87) {
          break direct;
        }
      } else {
        view = getArg(arguments, 0, View.class);
        callback = getArg(arguments, 1, ChainedClickListener.ClickCallback.class);
        if (!hasArg(arguments, 2)) {
          break direct;
        }
      }
      // Reached only when the flag at index 2 is Boolean.TRUE, and the callback is installed
      // unwrapped.
      ViewListenerHelper.installClickTracker(view, callback);
      int sum2 = cursorNext + 37;
      cursor = sum2 % 128;
      int rSum2 = sum2 % 2;
      return null;
    }
    // An absent or false flag installs the callback inside a ClickListenerWrapper.
    ViewListenerHelper.installClickTracker(view, new ClickListenerWrapper(callback));
    return null;
  }

  public static View.OnClickListener getClickListener(List<Object> arguments) {
    int sum = cursorNext + 117;
    cursor = sum % 128;
    int rSum = sum % 2;
    // Returns whatever click listener ViewListenerHelper reports for the view at argument 0.
    View.OnClickListener listener = ViewListenerHelper.getOnClickListener(getArg(arguments, 0,
        View.class));
    int sum2 = cursorNext + 13;
    cursor = sum2 % 128;
    if ((sum2 % 2 == 0 ? 96 : 56) != 56) {
      try {
        int i = 76 / 0;
        return listener;
      } catch (Throwable e) {
        throw e;
      }
    }
    return listener;
  }

  public final Object createTouchListener(final BridgeCall call,
                                          List<Object> arguments,
                                          final Scope env) {
    ChainedTouchListener.TouchCallback callback;
    try {
      final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      final List list = getList(arguments, 1);
      callback = new ChainedTouchListener.TouchCallback() {
        @Override
        public final boolean onTouch(final ChainedTouchListener listener, final View view,
                                     final MotionEvent motionEvent) {
          // The script's result becomes the touch handler's return value. A non-Boolean result
          // throws ClassCastException, and a null result throws NullPointerException when it is
          // unboxed.
          return (Boolean) function.evaluate(env, call,
              appendArgs(list, new Object[]{
                  this, listener, view, motionEvent})).getValue();
        }
      };
    } catch (Exception e) {
      // Reading the arguments failed: the error is logged under the call's tag, and null is
      // returned, as in the other factory methods.
      String tag = call.getTag();
      char seedChar = (char) (Color.rgb(0, 0, 0) + 16777216);
      float minVolume = AudioTrack.getMinVolume();
      SdkLogger.logError(tag, decodeChars(seedChar,
          "", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, "", "\0\0\0\0").intern(), e);
      return null;
    }
    int sum = cursorNext + 7;
    cursor = sum % 128;
    int rSum = sum % 2;
    return callback;
  }

  public final Object setTouchListener(List<Object> arguments) {
    int sum = cursor + 85;
    cursorNext = sum % 128;
    View view;
    ChainedTouchListener.TouchCallback callback;
    // Leaving this block installs the callback wrapped instead of directly
    direct: {
      if ((sum % 2 != 0 ? 4 : 95) != 4) {
        view = getArg(arguments, 0, View.class);
        callback = getArg(arguments, 1, ChainedTouchListener.TouchCallback.class);
        if (!hasArg(arguments, 2)) {
          break direct;
        }
      } else {
        view = getArg(arguments, 1, View.class);
        callback = getArg(arguments, 0, ChainedTouchListener.TouchCallback.class);
        if ((hasArg(arguments, 2) ? 20 : 5) == 5) {
          break direct;
        }
      }
      int sum2 = cursorNext + 97;
      cursor = sum2 % 128;
      int rSum2 = sum2 % 2;
      // A true flag at index 2 installs the touch callback directly, so its boolean result is
      // returned to the view.
      ViewListenerHelper.installTouchListener(view, callback);
      return null;
    }
    // Otherwise the callback is wrapped in TouchListenerWrapper, which always reports false and
    // runs the callback through ThreadUtils.runOrPostToBackground.
    ViewListenerHelper.installTouchListener(view, new TouchListenerWrapper(callback));
    int sum2 = cursorNext + 45;
    cursor = sum2 % 128;
    int rSum2 = sum2 % 2;
    return null;
  }

  public static View.OnTouchListener getTouchListener(List<Object> arguments) {
    int sum = cursorNext + 65;
    cursor = sum % 128;
    int rSum = sum % 2;
    // Returns the touch listener that ViewListenerHelper reports for the view at argument 0.
    View.OnTouchListener listener = ViewListenerHelper.getOnTouchListener(getArg(arguments, 0,
        View.class));
    int sum2 = cursor + 121;
    cursorNext = sum2 % 128;
    int rSum2 = sum2 % 2;
    return listener;
  }

  public final Object createPreparedListener(final BridgeCall call,
                                             List<Object> arguments,
                                             final Scope env) {
    ChainedPreparedListener.PreparedCallback callback;
    try {
      final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      final List list = getList(arguments, 1);
      // The function receives [callback, listener, player, extras...] once the media player
      // reports it is prepared.
      callback = new ChainedPreparedListener.PreparedCallback() {
        @Override
        public final void onPrepared(final ChainedPreparedListener listener, final MediaPlayer player) {
          function.evaluate(env,
              call, appendArgs(list, new Object[]{
                  this, listener, player}));
        }
      };
    } catch (Exception e) {
      // Failures while reading the function or the extras are logged with the call's tag, and null
      // is returned.
      SdkLogger.logError(call.getTag(), decodeString("",
          new int[0], false).intern(), e);
      return null;
    }
    int sum = cursorNext + 89;
    cursor = sum % 128;
    int rSum = sum % 2;
    return callback;
  }

  public final Object createErrorListener(final BridgeCall call,
                                          List<Object> arguments,
                                          final Scope env) {
    ChainedErrorListener.ErrorListener callback;
    try {
      final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      final List list = getList(arguments, 1);
      callback = new ChainedErrorListener.ErrorListener() {
        @Override
        public final boolean onError(final ChainedErrorListener listener,
                                     final MediaPlayer player, final int what,
                                     final int extra) {
          // what and extra are autoboxed to Integer in the argument list. The boolean result
          // matters only when the callback is installed directly, because ErrorListenerWrapper
          // discards it.
          return (Boolean) function.evaluate(env,
              call, appendArgs(list, new Object[]{
                  this, listener, player, what, extra})).getValue();
        }
      };
    } catch (Exception e) {
      SdkLogger.logError(call.getTag(),
          decodeChars((char) (24461 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
              ViewConfiguration.getWindowTouchSlop() >> 8, "", "\0\0\0\0").intern(), e);
      return null;
    }
    int sum = cursor + 65;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    return callback;
  }

  public final Object createCompletionListener(final BridgeCall call,
                                               List<Object> arguments,
                                               final Scope env) {
    ChainedCompletionListener.CompletionCallback callback;
    try {
      final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      final List list = getList(arguments, 1);
      // The function receives [callback, listener, player, extras...] when playback completes.
      callback = new ChainedCompletionListener.CompletionCallback() {
        @Override
        public final void onCompletion(final ChainedCompletionListener listener,
                                       final MediaPlayer player) {
          function.evaluate(env,
              call, appendArgs(list, new Object[]{
                  this, listener, player}));
        }
      };
    } catch (Exception e) {
      SdkLogger.logError(call.getTag(),
          decodeChars((char) ExpandableListView.getPackedPositionType(0L), "",
              ViewConfiguration.getDoubleTapTimeout() >> 16, "", "\0\0\0\0").intern(), e);
      return null;
    }
    int sum = cursor + 25;
    cursorNext = sum % 128;
    if ((sum % 2 != 0 ? 1 : 0) != 0) {
      try {
        int length = ((Object[]) null).length;
        return callback;
      } catch (Throwable e) {
        throw e;
      }
    }
    return callback;
  }

  public final Object createSeekListener(final BridgeCall call,
                                         List<Object> arguments,
                                         final Scope env) {
    ChainedSeekListener.SeekCallback callback;
    try {
      final FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      final List list = getList(arguments, 1);
      // The function receives [callback, listener, player, extras...] when a seek finishes.
      callback = new ChainedSeekListener.SeekCallback() {
        @Override
        public final void onSeek(final ChainedSeekListener listener,
                                 final MediaPlayer player) {
          function.evaluate(env,
              call, appendArgs(list, new Object[]{
                  this, listener, player}));
        }
      };
    } catch (Exception e) {
      String tag = call.getTag();
      long time = SystemClock.uptimeMillis();
      SdkLogger.logError(tag,
          decodeChars((char) ((time > 0L ? 1 : (time == 0L ? 0 : -1)) - 1),
              "", (byte) KeyEvent.getModifierMetaStateMask() + 1, "", "\0\0\0\0").intern(),
          e);
      return null;
    }
    int sum = cursorNext + 111;
    cursor = sum % 128;
    if ((sum % 2 == 0 ? 70 : 75) != 70) {
      return callback;
    }
    try {
      int i = 50 / 0;
      return callback;
    } catch (Throwable e) {
      throw e;
    }
  }

  public final Object createLayoutListener(final BridgeCall call,
                                           List<Object> arguments,
                                           final Scope env) {
    LayoutChangeListener listener;
    try {
      // Argument 0 is the function, index 1 is the extras, and an optional Boolean at index 2
      // makes LayoutChangeListener evaluate inline rather than post to the background.
      FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      List<Object> args = getList(arguments, 1);
      boolean direct = hasArg(arguments, 2);
      listener = new LayoutChangeListener(this, args, direct, function, env, call);
    } catch (Exception e) {
      SdkLogger.logError(call.getTag(), decodeString("",
          new int[0], false).intern(), e);
      return null;
    }
    int sum = cursor + 33;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    return listener;
  }

  public final Object createDualListener(final BridgeCall call,
                                         List<Object> arguments,
                                         final Scope env) {
    DualListener listener;
    try {
      // Two functions are read, at indexes 0 and 1. The extras are at index 2 and the optional
      // direct flag is at index 3, one position later than in the single-function factories.
      FunctionDef function = getArg(arguments, 0, FunctionDef.class);
      FunctionDef function2 = getArg(arguments, 1, FunctionDef.class);
      List<Object> list = getList(arguments, 2);
      boolean direct = hasArg(arguments, 3);
      listener = new DualListener(this, function, function2, list, direct, env, call);
    } catch (Exception e) {
      SdkLogger.logError(call.getTag(),
          decodeChars((char) (View.resolveSize(0, 0) + 14064), "",
              View.resolveSizeAndState(0, 0, 0), "", "\0\0\0\0").intern(), e);
      return null;
    }
    int sum = cursor + 123;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    return listener;
  }

  public final Object setSeekListener(List<Object> arguments) {
    // Argument 0 is the player and argument 1 is the seek callback. A true flag at index 2
    // installs the callback directly, and otherwise it is wrapped in SeekListenerWrapper.
    MediaPlayer player = getArg(arguments, 0, MediaPlayer.class);
    ChainedSeekListener.SeekCallback callback = getArg(arguments, 1, ChainedSeekListener.SeekCallback.class);
    if ((hasArg(arguments, 2) ? 0 : 1) != 1) {
      int sum = cursor + 29;
      cursorNext = sum % 128;
      int junk = sum % 2 != 0 ? 1 : 0;
      ViewListenerHelper.installSeekListener(player, callback);
      if (junk != 0) {
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable e) {
          throw e;
        }
      }
    } else {
      ViewListenerHelper.installSeekListener(player, new SeekListenerWrapper(callback));
      int sum = cursorNext + 1;
      cursor = sum % 128;
      int rSum = sum % 2;
    }
    return null;
  }

  public final Object setPreparedListener(List<Object> arguments) {
    MediaPlayer player = getArg(arguments, 0, MediaPlayer.class);
    ChainedPreparedListener.PreparedCallback callback = getArg(arguments, 1, ChainedPreparedListener.PreparedCallback.class);
    // The condition holds only when hasArg finds Boolean.TRUE at index 2. In that case the
    // prepared callback is installed without a wrapper.
    if ((!hasArg(arguments, 2) ? 1 : 0) != 1) {
      int sum = cursor + 71;
      cursorNext = sum % 128;
      int junk = sum % 2 != 0 ? 19 : 25;
      ViewListenerHelper.installPreparedListener(player, callback);
      if (junk != 25) {
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable e) {
          throw e;
        }
      }
    } else {
      // An absent or false flag installs the callback inside a PreparedListenerWrapper.
      ViewListenerHelper.installPreparedListener(player, new PreparedListenerWrapper(callback));
      int sum = cursorNext + 91;
      cursor = sum % 128;
      int rSum = sum % 2;
    }
    int sum2 = cursorNext + 73;
    cursor = sum2 % 128;
    int rSum2 = sum2 % 2;
    return null;
  }

  public final Object setErrorListener(List<Object> arguments) {
    MediaPlayer player = getArg(arguments, 0, MediaPlayer.class);
    ChainedErrorListener.ErrorListener callback = getArg(arguments, 1, ChainedErrorListener.ErrorListener.class);
    // An absent or false flag wraps the callback in ErrorListenerWrapper, so the script's result
    // is dropped and the player sees false.
    if ((hasArg(arguments, 2) ? 85 : 14) != 85) {
      ViewListenerHelper.installErrorListener(player, new ErrorListenerWrapper(callback));
      int sum = cursorNext + 35;
      cursor = sum % 128;
      int rSum = sum % 2;
    } else {
      // A true flag installs the script's error callback directly, so its boolean result reaches
      // the listener chain.
      ViewListenerHelper.installErrorListener(player, callback);
    }
    int sum2 = cursorNext + 29;
    cursor = sum2 % 128;
    if ((sum2 % 2 == 0 ? 12 : 74) != 74) {
      try {
        int length = ((Object[]) null).length;
        return null;
      } catch (Throwable e) {
        throw e;
      }
    }
    return null;
  }

  public final Object setCompletionListener(List<Object> arguments) {
    int sum = cursor + 43;
    cursorNext = sum % 128;
    MediaPlayer player;
    ChainedCompletionListener.CompletionCallback callback;
    // Leaving this block installs the callback directly instead of wrapped
    wrapped: {
      if (sum % 2 != 0) {
        player = getArg(arguments, 1, MediaPlayer.class);
        callback = getArg(arguments, 0, ChainedCompletionListener.CompletionCallback.class);
        if ((hasArg(arguments, 5) ? 39 : 36) != 36) {
          break wrapped;
        }
      } else {
        // Argument 0 is the player, argument 1 is the callback, and a true flag at index 2 leaves
        // the labelled block to install the callback unwrapped.
        player = getArg(arguments, 0, MediaPlayer.class);
        callback = getArg(arguments, 1, ChainedCompletionListener.CompletionCallback.class);
        if ((hasArg(arguments, 2) ? 74 : 60) == 74) {
          break wrapped;
        }
      }
      // Without the flag, the callback is wrapped in CompletionListenerWrapper and runs through
      // ThreadUtils.runOrPostToBackground.
      ViewListenerHelper.installCompletionListener(player, new CompletionListenerWrapper(callback));
      return null;
    }
    int sum2 = cursor + 95;
    cursorNext = sum2 % 128;
    if (sum2 % 2 != 0) {
      ViewListenerHelper.installCompletionListener(player, callback);
      try {
        ((ListenerBridge) null).superHashCode();
      } catch (Throwable e) {
        throw e;
      }
    } else {
      ViewListenerHelper.installCompletionListener(player, callback);
    }
    return null;
  }

  /**
   * Unwraps a ResultHolder passed by the script. A null holder yields null instead of an
   * exception.
   */
  public static Object getResult(List<Object> arguments) {
    int sum = cursorNext + 35;
    cursor = sum % 128;
    ResultHolder holder;
    if ((sum % 2 == 0 ? 39 : 7) != 7) {
      holder = getArg(arguments, 1, ResultHolder.class);
      if (holder != null) {
        return holder.getValue();
      }
    } else {
      holder = getArg(arguments, 0, ResultHolder.class);
      if ((holder != null ? 33 : 20) == 33) {
        return holder.getValue();
      }
    }
    int sum2 = cursorNext + 55;
    cursor = sum2 % 128;
    if ((sum2 % 2 == 0 ? 39 : 6) != 39) {
      return null;
    }
    try {
      int i = 70 / 0;
      return null;
    } catch (Throwable e) {
      throw e;
    }
  }

  public final Object createReceiver(final BridgeCall call,
                                     List<Object> arguments,
                                     final Scope env) {
    ReceiverWrapper receiver;
    try {
      // Argument 0 is the function, index 1 is the extras, and an optional Boolean at index 2
      // selects inline evaluation in ReceiverWrapper.onReceive.
      FunctionDef handler = getArg(arguments, 0, FunctionDef.class);
      List<Object> callArgs = getList(arguments, 1);
      boolean direct = hasArg(arguments, 2);
      receiver = new ReceiverWrapper(this, direct, handler, env, call, callArgs);
    } catch (Exception e) {
      SdkLogger.logError(call.getTag(), decodeString(null,
          new int[0], true).intern(), e);
      return null;
    }
    int sum = cursor + 71;
    cursorNext = sum % 128;
    if ((sum % 2 != 0 ? 0 : 1) != 0) {
      return receiver;
    }
    try {
      int i = 84 / 0;
      return receiver;
    } catch (Throwable e) {
      throw e;
    }
  }

  public final Object createReflectedObject(final BridgeCall call,
                                            List<Object> arguments) {
    int sum = cursorNext + 69;
    cursor = sum % 128;
    int rSum = sum % 2;
    // Argument 0 is the class to reflect as and argument 1 is the instance, and both are handed to
    // ObjectReflector.reflect.
    Class type = getArg(arguments, 0, Class.class);
    Object object = getArg(arguments, 1, Object.class);
    boolean bypassInaccessible;
    // The optional index 2 sets bypassInaccessible, which is false when the list has only two
    // arguments.
    if (arguments.size() > 2) {
      int sum2 = cursorNext + 89;
      cursor = sum2 % 128;
      int rSum2 = sum2 % 2;
      if (rSum2 == 0) {
        bypassInaccessible = getArg(arguments, 2, Boolean.class).booleanValue();
      } else {
        bypassInaccessible = getArg(arguments, 2, Boolean.class).booleanValue();
      }
    } else {
      bypassInaccessible = false;
    }
    String variableName;
    // The optional index 3 gives the variable name. For example, [String.class, obj] yields name
    // "String" and bypassInaccessible false.
    if ((arguments.size() <= 3 ? 1 : 0) != 1) {
      int sum2 = cursorNext + 33;
      cursor = sum2 % 128;
      int rSum2 = sum2 % 2;
      variableName = getArg(arguments, 3, String.class);
    } else {
      variableName = type.getSimpleName();
    }
    // ReflectedObjectHandler receives the bridge, the name, the bypass flag and the call, so the
    // reflected object can report through this call's context.
    return ObjectReflector.reflect(type, object,
        new ReflectedObjectHandler(this, variableName, bypassInaccessible, call));
  }

  public static boolean isNullObject(List<Object> arguments) {
    int sum = cursor + 87;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    // Delegates the null test for argument 0 to ObjectReflector.isNull.
    boolean isNull = ObjectReflector.isNull(getArg(arguments, 0, Object.class));
    int sum2 = cursor + 55;
    cursorNext = sum2 % 128;
    if ((sum2 % 2 != 0 ? 3 : 8) != 3) {
      return isNull;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      return isNull;
    } catch (Throwable e) {
      throw e;
    }
  }

  public static WebViewHolder createWebViewHolder(List<Object> arguments) {
    int sum = cursor + 41;
    cursorNext = sum % 128;
    WebView webView;
    String name;
    if ((sum % 2 != 0 ? 52 : 13) != 52) {
      webView = getArg(arguments, 0, WebView.class);
      char seedChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
      long uptimeMillis = SystemClock.uptimeMillis();
      name = decodeChars(seedChar, "",
          (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 722742946, "",
          "\0\0\0\0");
    } else {
      webView = getArg(arguments, 0, WebView.class);
      char seedChar = (char) (ViewConfiguration.getDoubleTapTimeout() >>> 20);
      long uptimeMillis = SystemClock.uptimeMillis();
      name = decodeChars(seedChar, "",
          722742946 - (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1), "",
          "\0\0\0\0");
    }
    // The WebView at argument 0 and a name from decodeChars select the holder. The name is
    // interned before the lookup.
    WebViewHolder holder = WebViewHolder.get(webView, name.intern());
    int sum2 = cursorNext + 65;
    cursor = sum2 % 128;
    int rSum2 = sum2 % 2;
    return holder;
  }

  public static Object destroyWebView(List<Object> arguments) {
    int sum = cursor + 75;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    // Calls destroy on the WebViewHolder at argument 0, which must not be null.
    getArg(arguments, 0, WebViewHolder.class).destroy();
    int sum2 = cursor + 91;
    cursorNext = sum2 % 128;
    int rSum2 = sum2 % 2;
    if ((rSum2 != 0 ? 67 : 98) != 67) {
      return null;
    }
    int i = 10 / 0;
    return null;
  }

  public static Object resumeWebView(List<Object> arguments) {
    int sum = cursorNext + 57;
    cursor = sum % 128;
    int rSum = sum % 2;
    // Calls resume on the WebViewHolder at argument 0, which must not be null.
    getArg(arguments, 0, WebViewHolder.class).resume();
    int sum2 = cursorNext + 79;
    cursor = sum2 % 128;
    int rSum2 = sum2 % 2;
    if ((rSum2 == 0 ? 1 : 0) != 1) {
      return null;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      return null;
    } catch (Throwable e) {
      throw e;
    }
  }

  public static WebViewClient getWebViewClient(List<Object> arguments) {
    int sum = cursor + 15;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    // Reads the WebViewClient of the WebView at argument 0 through ViewUtils.
    WebViewClient client = ViewUtils.getWebViewClient(getArg(arguments, 0, WebView.class));
    int sum2 = cursor + 59;
    cursorNext = sum2 % 128;
    if ((sum2 % 2 != 0 ? 46 : 49) != 46) {
      return client;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      return client;
    } catch (Throwable e) {
      throw e;
    }
  }

  public static WebChromeClient getWebChromeClient(List<Object> arguments) {
    int sum = cursorNext + 55;
    cursor = sum % 128;
    WebView webView;
    if ((sum % 2 == 0 ? 0 : 1) != 0) {
      webView = getArg(arguments, 0, WebView.class);
    } else {
      webView = getArg(arguments, 1, WebView.class);
    }
    // Reads the WebChromeClient of the chosen WebView through ViewUtils.
    return ViewUtils.getWebChromeClient(webView);
  }

  // Returns a new list of the given arguments followed by the call arguments
  private static List<Object> buildArgs(List<Object> callArguments, Object... arguments) {
    // The list is copied into an ArrayList because Arrays.asList is fixed-size, and calling addAll
    // on it directly would throw UnsupportedOperationException.
    List list = new ArrayList<>(Arrays.asList(arguments));
    // A null callArguments leaves only the event values in the list.
    if ((callArguments != null ? 5 : 1) != 1) {
      int sum = cursorNext + 31;
      cursor = sum % 128;
      int rSum = sum % 2;
      list.addAll(callArguments);
    }
    int sum = cursor + 115;
    cursorNext = sum % 128;
    int rSum = sum % 2;
    if ((rSum != 0 ? 17 : 72) != 72) {
      try {
        int length = ((Object[]) null).length;
        return list;
      } catch (Throwable e) {
        throw e;
      }
    }
    return list;
  }

  // True only when the argument at the index exists and is Boolean.TRUE
  private static boolean hasArg(List<Object> arguments, int index) {
    int sum = cursorNext + 87;
    cursor = sum % 128;
    if (sum % 2 == 0) {
      int size = arguments.size();
      try {
        ((ListenerBridge) null).superHashCode();
      } catch (Throwable e) {
        throw e;
      }
      if (size <= index) {
        return false;
      }
    } else if ((arguments.size() > index ? 0 : 1) == 1) {
      return false;
    }
    // Only an element that getArg yields as a true Boolean makes this method return true.
    if ((getArg(arguments, index, Boolean.class).booleanValue() ? 0 : 1) == 0) {
      int base = cursorNext;
      int sum2 = base + 117;
      cursor = sum2 % 128;
      int rSum2 = sum2 % 2;
      int sum3 = base + 41;
      cursor = sum3 % 128;
      if ((sum3 % 2 == 0 ? 39 : 16) != 39) {
        return true;
      }
      try {
        int length = ((Object[]) null).length;
        return true;
      } catch (Throwable e) {
        throw e;
      }
    }
    return false;
  }

  // Decodes an obfuscated string constant from the shared character table
  private static String decodeString(String mask, int[] params, boolean reverse) {
    // The mask's bytes, when present, select the per-character step below. A null mask skips that
    // step.
    try {
      byte[] bytes = mask != null ? mask.getBytes("") : null;
      // The lock is required because the loop index lives in the static DecodeState.index, which
      // every caller shares.
      synchronized (DecodeState.lock) {
        // params holds the offset into encodedChars, the length, a subtractive shift and a left
        // rotation, in that order.
        int offset = params[0];
        int length = params[1];
        int index = 0;
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, offset, chars, index, length);
        // Each output char is 2*c + bit - previousOutput. For example, chars 5 and 7 with bits 1
        // and 0 give 10+1-0=11 and then 14-11=3.
        if (bytes != null) {
          char[] buffer = new char[length];
          char previous = 0;
          for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
            if (bytes[DecodeState.index] == 1) {
              buffer[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) +
                      1 - previous);
            } else {
              buffer[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) -
                      previous);
            }
            previous = buffer[DecodeState.index];
          }
          chars = buffer;
        }
        // Rotates left by rotation positions. For example, "abcde" rotated by 2 becomes "cdeab".
        if (rotation > 0) {
          char[] buffer = new char[length];
          System.arraycopy(chars, 0, buffer, 0, length);
          System.arraycopy(buffer, 0, chars, length - rotation, rotation);
          System.arraycopy(buffer, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
          char[] buffer = new char[length];
          for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
            buffer[DecodeState.index] = chars[length - DecodeState.index - 1];
          }
          chars = buffer;
        }
        // Subtracts the shift from every char as the last step, after masking, rotation and
        // reversal.
        if (shift > 0) {
          for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
            chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
          }
        }
        return new String(chars);
      }
    } catch (Throwable e) {
      // rethrow passes any Throwable, including checked ones, to the caller unchanged and without
      // wrapping.
      throw rethrow(e);
    }
  }

  // Decodes an obfuscated string constant with a rolling character key
  private static String decodeChars(char seedChar, String input, int offset, String baseKeyText,
                                    String stateText) {
    // Null inputs stay null here. The clones and reads below then require all three to be
    // non-null.
    char[] state = stateText != null ? stateText.toCharArray() : null;
    char[] baseKey = baseKeyText != null ? baseKeyText.toCharArray() : null;
    char[] source = input != null ? input.toCharArray() : null;

    String result;
    // The lock guards CharDecoderState.index and temp, which are static and shared between
    // callers.
    synchronized (CharDecoderState.lock) {
      // The key and the state are cloned so that the mixing below never changes the arrays built
      // from the caller's strings.
      char[] keyCopy = baseKey.clone();
      char[] stateCopy = state.clone();
      // The seed char is folded into the first key char, and the offset is added to the third
      // state char. Both changes apply only to this call.
      keyCopy[0] = (char) (seedChar ^ keyCopy[0]);
      stateCopy[2] += (char) offset;
      int length = source.length;
      char[] output = new char[length];
      CharDecoderState.index = 0;
      while (CharDecoderState.index < length) {
        int current = (CharDecoderState.index + 2) % 4;
        int next = (CharDecoderState.index + 3) % 4;
        // The largest product, 65535*32718 = 2144174130, plus 65535 still fits in an int, so this
        // mixing never overflows before the modulo and the division.
        CharDecoderState.temp = (char) ((keyCopy[CharDecoderState.index % 4] * 32718 +
                stateCopy[current]) % 65535);
        stateCopy[next] = (char) ((keyCopy[next] * 32718 + stateCopy[current]) / 65535);
        keyCopy[next] = CharDecoderState.temp;
        // The long seed widens the XOR to long, and the cast keeps only the low 16 bits. The
        // output length always equals the input length.
        output[CharDecoderState.index] = (char) (keyCopy[next] ^ source[CharDecoderState.index]
                ^ seed ^ xorKey ^ charKey);
        CharDecoderState.index++;
      }
      result = new String(output);
    }
    return result;
  }

  /**
   * The unchecked cast to T lets checked exceptions pass through methods that do not declare them.
   * The RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
