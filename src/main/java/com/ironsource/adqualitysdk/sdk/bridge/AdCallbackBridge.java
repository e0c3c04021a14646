/*
 * Commands the script layer can call that turn their arguments into a runnable task and hand it to
 * a thread helper. The notify methods differ only in the target thread and in whether a delay
 * applies. Each one calls resolveAd to get the task, passes it to one ThreadUtils entry point and
 * returns null; the delayed variants also read a delay through getTimeout. Every method shares the
 * static counters, and decodeString takes XorCipher.lock before it uses XorCipher's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class AdCallbackBridge extends AbstractCommand {
    /**
     * Key passed to XorCipher.transform and also multiplied into each character that decodeString
     * unmasks.
     */
    private static long decodeKey = 2861468976792730L;
    // Counters that drive the branch conditions below; some branches deliberately throw.
    private static int tempCounter;
    private static int tempSeed = 1;

    /**
     * If the first argument is already a SafeTask, it is returned unchanged. Otherwise the first
     * argument must be a FunctionDef, and its call arguments come from a list argument, which is
     * at index 1 when there are at most two arguments. Any exception, such as a missing or
     * mistyped argument, is logged under the call's tag and gives a null result, so it never
     * reaches the notify methods.
     */
    public final SafeTask resolveAd(BridgeCall call, List<Object> args, Environment environment) {
        try {
            if (hasArg(args, 0, SafeTask.class)) {
                int i = tempCounter + 51;
                tempSeed = i % 128;
                int i2 = i % 2;
                return getArg(args, 0, SafeTask.class);
            }
            FunctionDef function = getArg(args, 0, FunctionDef.class);
            List<Object> list;
            if (args.size() > 2) {
                int i = tempCounter + 111;
                tempSeed = i % 128;
                list = i % 2 != 0 ? getList(args, 2) : getList(args, 5);
            } else {
                list = getList(args, 1);
            }
            return new ListenerTask(list, function, environment, call);
        } catch (Exception e) {
            SdkLogger.logError(call.getTag(), decodeString("", -1 - android.os.Process.getGidForName("")).intern(), e);
            return null;
        }
    }

    /**
     * Runs the resolved task through ThreadUtils.runOnMainThread.
     */
    public final Object notifyClosed(BridgeCall call, List<Object> args, Environment environment) {
        int i = tempCounter + 57;
        tempSeed = i % 128;
        int i2 = i % 2;
        ThreadUtils.runOnMainThread(resolveAd(call, args, environment));
        int i3 = tempCounter + 85;
        tempSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 75 / 0;
        }
        return null;
    }

    /**
     * Posts the resolved task to the main thread with ThreadUtils.postToMain.
     */
    public final Object notifyLoaded(BridgeCall call, List<Object> list, Environment environment) {
        int i = tempCounter + 11;
        tempSeed = i % 128;
        int i2 = i % 2;
        ThreadUtils.postToMain(resolveAd(call, list, environment));
        int i3 = tempCounter + 7;
        tempSeed = i3 % 128;
        int i4 = 77;
        if (i3 % 2 == 0) {
            i4 = 'Q';
        }
        if (i4 != 77) {
            int i5 = 96 / 0;
        }
        return null;
    }

    /**
     * Posts the task to the main thread after the delay from getTimeout. With arguments [function,
     * 250] the delay is 250; with only [function] it is 0.
     */
    public final Object notifyShown(BridgeCall call, List<Object> list, Environment environment) {
        int i = tempCounter + 115;
        tempSeed = i % 128;
        int i2 = i % 2;
        ThreadUtils.postDelayedToMain(resolveAd(call, list, environment), getTimeout(list));
        int i3 = tempCounter + 105;
        tempSeed = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Both branches hand the resolved task to ThreadUtils.runOrPostToBackground.
     */
    public final Object notifyFailed(BridgeCall call, List<Object> list, Environment environment) {
        int i = tempCounter + 27;
        tempSeed = i % 128;
        if (i % 2 != 0) {
            ThreadUtils.runOrPostToBackground(resolveAd(call, list, environment));
        } else {
            ThreadUtils.runOrPostToBackground(resolveAd(call, list, environment));
            ((AdCallbackBridge) null).superHashCode();
        }
        return null;
    }

    /**
     * Both branches queue the task with ThreadUtils.postToBackground.
     */
    public final Object notifyClicked(BridgeCall call, List<Object> list, Environment environment) {
        int i = tempCounter + 5;
        tempSeed = i % 128;
        if (i % 2 != 0) {
            ThreadUtils.postToBackground(resolveAd(call, list, environment));
        } else {
            ThreadUtils.postToBackground(resolveAd(call, list, environment));
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Background counterpart of notifyShown: the same task and the same getTimeout delay go to
     * ThreadUtils.postDelayedToBackground.
     */
    public final Object notifyReady(BridgeCall call, List<Object> list, Environment environment) {
        int i = tempCounter + 101;
        tempSeed = i % 128;
        if (i % 2 != 0) {
            ThreadUtils.postDelayedToBackground(resolveAd(call, list, environment), getTimeout(list));
        } else {
            ThreadUtils.postDelayedToBackground(resolveAd(call, list, environment), getTimeout(list));
            ((AdCallbackBridge) null).superHashCode();
        }
        return null;
    }

    /**
     * An Integer at index 1 takes priority. Failing that, with more than two arguments, the
     * Integer at index 2 or 3 is used. With one or two arguments and no Integer at index 1, the
     * delay is 0.
     */
    private static long getTimeout(List<Object> args) {
        long timeout = 0L;
        if (args.size() > 1 && hasArg(args, 1, Integer.class)) {
            timeout = getArg(args, 1, Integer.class).intValue();
        } else if (args.size() > 2) {
            int i = tempCounter + 9;
            tempSeed = i % 128;
            timeout = (i % 2 == 0 ? getArg(args, 3, Integer.class) : getArg(args, 2, Integer.class)).intValue();
            int i2 = tempSeed + 67;
            tempCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return timeout;
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decodeString(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.transform(decodeKey, chars, offset);
            // The first four transformed characters serve as a repeating mask and are left out of
            // the result, so the returned string is four characters shorter than the array.
            XorCipher.index = 4;
            while (XorCipher.index < decoded.length) {
                XorCipher.offset = XorCipher.index - 4;
                decoded[XorCipher.index] = (char) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.offset * decodeKey);
                XorCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
