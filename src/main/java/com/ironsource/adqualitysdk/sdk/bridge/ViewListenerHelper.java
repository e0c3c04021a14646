/*
 * Reaches into framework-internal state by reflection to find the window root views, and to wrap
 * the existing click, touch and media-player listeners in chained listeners that also call a
 * supplied callback. getRootViews reads a window-manager singleton's child list through
 * getChildViews. getOnClickListener and getOnTouchListener read listener fields, going through the
 * per-view listener-info object above ICE_CREAM_SANDWICH. Each install method reads the current
 * listener, does nothing if it is already the matching chained wrapper, and otherwise stores a
 * wrapper around it. Reflected classes, instances and fields are cached in static fields after
 * their first successful lookup, and member names are produced by decryptWithKey or
 * decryptWithTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListenerHelper {

    private static int readSlot = 1;
    private static int writeSlot = 0;
    /**
     * Window-manager class and instance, looked up together on the first getRootViews call and
     * then reused for the life of the process.
     */
    private static Class windowManagerClass;
    private static Object windowManager;
    /**
     * Reflected fields cached once resolved. Nothing here resets them, so a field found on the
     * first holder class is used for every later view.
     */
    private static Field listenerInfoField;
    private static Field clickListenerField;
    private static Field touchListenerField;
    private static Field childrenField;

    /**
     * Returns the window manager's current root views. The result is an empty list below
     * ICE_CREAM_SANDWICH or when any reflective step throws.
     */
    public static List<View> getRootViews() {
        List<View> views;
        try {
            // API levels from ICE_CREAM_SANDWICH up to 16 use one class name and getter. Level 17
            // and above use another, handled after this block.
            if ((Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH ? 'X' : '#') != '#' && Build.VERSION.SDK_INT < 17) {
                if (windowManagerClass == null || windowManager == null) {
                    windowManagerClass = Class.forName(decryptWithKey("", 17123 - Color.argb(0, 0, 0, 0)).intern());
                    Method method = windowManagerClass.getMethod(decryptWithTable(null, null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern());
                    // The null receiver makes the getter run as a static method, so the singleton
                    // is obtained without any instance in hand.
                    windowManager = method.invoke(null);
                }
                return getChildViews(windowManagerClass, windowManager);
            }

            // Only levels below ICE_CREAM_SANDWICH reach this test, because 14 to 16 returned
            // above. For example, API 10 gets an empty list.
            if (Build.VERSION.SDK_INT < 17) {
                return new ArrayList<View>();
            }

            int slot = readSlot;
            writeSlot = (slot + 87) % 128;
            if (windowManagerClass != null) {
                writeSlot = (slot + 31) % 128;
            }
            if (windowManagerClass == null || windowManager == null) {
                Class cls = Class.forName(decryptWithKey("", TextUtils.indexOf("", '0', 0, 0) + 29754).intern());
                windowManagerClass = cls;
                Method method = cls.getMethod(decryptWithKey("", 2147 - AndroidCharacter.getMirror('0')).intern());
                windowManager = method.invoke(null);
            }
            views = getChildViews(windowManagerClass, windowManager);
        } catch (Throwable exc) {
            // Catching Throwable, not just Exception, means a missing class, method or field, or
            // an error during the lookup, is logged and turned into an empty list, so callers
            // never see the failure.
            AdQualityLogger.debug(decryptWithKey("", 9521 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
                    new StringBuilder().append(decryptWithKey("", 467 - Color.argb(0, 0, 0, 0)).intern()).append(exc.getLocalizedMessage()).toString());
            return new ArrayList<View>();
        }
        int slot2 = readSlot + 99;
        writeSlot = slot2 % 128;
        if (slot2 % 2 != 0) {
            int unused = 70 / 0;
        }
        return views;
    }

    /**
     * Above ICE_CREAM_SANDWICH the listener field lives on the view's listener-info object rather
     * than on View, so both the holder and its class are swapped before the lookup. A view whose
     * listener-info is null yields null.
     */
    public static View.OnClickListener getOnClickListener(View view) {
        Object listenerHolder = view;
        try {
            Class holderClass = View.class;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                listenerHolder = getListenerInfo(view);
                if (listenerHolder == null) {
                    return null;
                }
                holderClass = listenerHolder.getClass();
            }
            // The lock keeps two threads from both resolving and writing clickListenerField. The
            // field is cached for the first holder class seen and is not checked against later
            // holders.
            synchronized (ReflectionLock.class) {
                if (clickListenerField == null) {
                    clickListenerField = findDeclaredField(holderClass, decryptWithTable(null, null, 127 - View.resolveSize(0, 0), "").intern());
                }
            }
            // If findDeclaredField returned null, this get throws NullPointerException, and the
            // catch turns that into a null result. The cache stays null, so the next call retries
            // the lookup.
            return (View.OnClickListener) clickListenerField.get(listenerHolder);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Wraps the current click listener, which may be null, in a ChainedClickListener that carries
     * the callback. A second call on the same view finds the wrapper and leaves it, so callbacks
     * do not stack.
     */
    public static void installClickTracker(View view, ChainedClickListener.ClickCallback clickCallback) {
        int slot = readSlot + 77;
        writeSlot = slot % 128;
        int unused = slot % 2;
        View.OnClickListener clickListener = getOnClickListener(view);
        //if it's already set skip it
        if (!(clickListener instanceof ChainedClickListener)) {
            // On Android, setOnClickListener also marks the view clickable, so a view that had no
            // listener becomes clickable here.
            view.setOnClickListener(new ChainedClickListener(clickListener, clickCallback));
            int slot2 = readSlot + 79;
            writeSlot = slot2 % 128;
            int unused2 = slot2 % 2;
        }
    }

    /**
     * Same path as getOnClickListener, but with its own cached field. The click and touch lookups
     * therefore succeed or fail independently.
     */
    public static View.OnTouchListener getOnTouchListener(View view) {
        Object listenerHolder = view;
        try {
            Class holderClass = View.class;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                listenerHolder = getListenerInfo(view);
                if (listenerHolder == null) {
                    return null;
                }
                holderClass = listenerHolder.getClass();
            }
            synchronized (ReflectionLock.class) {
                if (touchListenerField == null) {
                    touchListenerField = findDeclaredField(holderClass, decryptWithKey("", TextUtils.getOffsetBefore("", 0) + 34841).intern());
                }
            }
            return (View.OnTouchListener) touchListenerField.get(listenerHolder);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Reads VideoView's declared player field by reflection. When the field is missing,
     * findDeclaredField has already logged it and this returns null. A failing get is logged here
     * and also gives null.
     */
    public static MediaPlayer getMediaPlayer(VideoView view) {
        int slot = readSlot + 7;
        writeSlot = slot % 128;
        int unused = slot % 2;
        try {
            Field mediaPlayerField = findDeclaredField(VideoView.class, decryptWithTable(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern());
            if (mediaPlayerField != null) {
                int slot3 = readSlot + 83;
                writeSlot = slot3 % 128;
                int unused3 = slot3 % 2;
                return (MediaPlayer) mediaPlayerField.get(view);
            }
        } catch (Exception e) {
            Logger.logError(decryptWithKey("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9521).intern(), decryptWithTable(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, "").intern(), e, false);
        }
        int slot2 = readSlot + 43;
        writeSlot = slot2 % 128;
        if (slot2 % 2 != 0) {
            ((ViewListenerHelper) null).hashCode();
        }
        return null;
    }

    /**
     * Writes MediaPlayer's stored error listener through its field rather than a setter, so the
     * current listener can be read first and chained. An existing ChainedErrorListener is left in
     * place.
     */
    public static void installErrorListener(MediaPlayer mediaPlayer, ChainedErrorListener.ErrorListener errorListener) {
        int slot = writeSlot + 83;
        readSlot = slot % 128;
        try {
            Field field;
            if (slot % 2 != 0) {
                field = findDeclaredField(MediaPlayer.class, decryptWithKey("", 44351 - TextUtils.indexOf("", "", 0, 0)).intern());
            } else {
                field = findDeclaredField(MediaPlayer.class, decryptWithKey("", 44351 << TextUtils.indexOf("", "", 0, 0)).intern());
            }
            MediaPlayer.OnErrorListener currentErrorListener = (MediaPlayer.OnErrorListener) field.get(mediaPlayer);
            if (!(currentErrorListener instanceof ChainedErrorListener)) {
                field.set(mediaPlayer, new ChainedErrorListener(currentErrorListener, errorListener));
            }
        } catch (Exception e) {
            // A missing field arrives here as a NullPointerException from field.get, because
            // findDeclaredField returns null instead of throwing.
            Logger.logError(decryptWithKey("", android.os.Process.getGidForName("") + 9522).intern(), decryptWithKey("", 46993 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern(), e, false);
            return;
        }
        int slot2 = readSlot + 79;
        writeSlot = slot2 % 128;
        int unused = slot2 % 2;
    }

    /**
     * Same read-check-wrap pattern as installErrorListener, applied to the completion listener
     * field. The early return skips the wrap when a ChainedCompletionListener is already
     * installed.
     */
    public static void installCompletionListener(MediaPlayer mediaPlayer, ChainedCompletionListener.CompletionCallback completionCallback) {
        int slot = writeSlot + 17;
        readSlot = slot % 128;
        int unused = slot % 2;
        try {
            Field field = findDeclaredField(MediaPlayer.class, decryptWithTable(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "").intern());
            MediaPlayer.OnCompletionListener onCompletionListener = (MediaPlayer.OnCompletionListener) field.get(mediaPlayer);
            if (onCompletionListener instanceof ChainedCompletionListener) {
                return;
            }
            field.set(mediaPlayer, new ChainedCompletionListener(onCompletionListener, completionCallback));
        } catch (Exception e) {
            Logger.logError(decryptWithKey("", 9521 - Color.red(0)).intern(), decryptWithTable(null, null, 127 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "").intern(), e, false);
            return;
        }
        int slot2 = writeSlot + 89;
        readSlot = slot2 % 128;
        int unused2 = slot2 % 2;
    }

    /**
     * Same pattern for the prepared listener. The wrapper keeps the previous listener so that
     * listener still receives the event.
     */
    public static void installPreparedListener(MediaPlayer mediaPlayer, ChainedPreparedListener.PreparedCallback preparedCallback) {
        int slot = writeSlot + 99;
        readSlot = slot % 128;
        int unused = slot % 2;
        try {
            Field field = findDeclaredField(MediaPlayer.class, decryptWithTable(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern());
            MediaPlayer.OnPreparedListener currentPreparedListener = (MediaPlayer.OnPreparedListener) field.get(mediaPlayer);
            if (!(currentPreparedListener instanceof ChainedPreparedListener)) {
                field.set(mediaPlayer, new ChainedPreparedListener(currentPreparedListener, preparedCallback));
            }
        } catch (Exception e) {
            Logger.logError(decryptWithKey("", View.MeasureSpec.getMode(0) + 9521).intern(), decryptWithKey("", 11261 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), e, false);
            return;
        }
        int slot2 = writeSlot + 49;
        readSlot = slot2 % 128;
        int unused2 = slot2 % 2;
    }

    /**
     * Same pattern for the seek-complete listener field. Only a ChainedSeekListener already in the
     * field stops a new wrapper being stored.
     */
    public static void installSeekListener(MediaPlayer mediaPlayer, ChainedSeekListener.SeekCallback seekCallback) {
        try {
            Field field = findDeclaredField(MediaPlayer.class, decryptWithKey("", TextUtils.lastIndexOf("", '0') + 6824).intern());
            MediaPlayer.OnSeekCompleteListener currentSeekListener = (MediaPlayer.OnSeekCompleteListener) field.get(mediaPlayer);
            if ((currentSeekListener instanceof ChainedSeekListener ? '4' : (char) 22) != '4') {
                field.set(mediaPlayer, new ChainedSeekListener(currentSeekListener, seekCallback));
                int slot = readSlot + 53;
                writeSlot = slot % 128;
                int unused = slot % 2;
            }
        } catch (Exception e) {
            Logger.logError(decryptWithKey("", -16767695 - Color.rgb(0, 0, 0)).intern(), decryptWithKey("", KeyEvent.normalizeMetaState(0) + 37463).intern(), e, false);
            return;
        }
        int slot2 = writeSlot + 13;
        readSlot = slot2 % 128;
        if (slot2 % 2 == 0) {
            int unused2 = 65 / 0;
        }
    }

    /**
     * The children field is resolved on the first class passed in and then cached. Any reflection
     * failure is thrown to getRootViews, which catches it.
     */
    private static List<View> getChildViews(Class cls, Object obj) throws Exception {
        int slot = writeSlot + 57;
        readSlot = slot % 128;
        if (slot % 2 == 0) {
            ((ViewListenerHelper) null).hashCode();
        }
        if (childrenField == null) {
            int slot2 = writeSlot + 107;
            readSlot = slot2 % 128;
            int unused = slot2 % 2;
            Field declaredField = cls.getDeclaredField(decryptWithTable(null, null, MotionEvent.axisFromString("") + 128, "").intern());
            childrenField = declaredField;
            declaredField.setAccessible(true);
        }
        // A List value is returned without copying, so later changes made by the window manager
        // show through. A View array is wrapped by Arrays.asList, giving a fixed-size list backed
        // by the array. Any other value, including null, gives an empty list.
        Object views = childrenField.get(obj);
        if (views instanceof List) {
            return (List) childrenField.get(obj);
        }
        if ((views instanceof View[] ? 'F' : ')') == 'F') {
            List asList = Arrays.asList((View[]) childrenField.get(obj));
            int slot3 = readSlot + 119;
            writeSlot = slot3 % 128;
            int unused2 = slot3 % 2;
            return asList;
        }
        return new ArrayList<View>();
    }

    /**
     * Returns the view's listener-info object, or null if the field cannot be found or read.
     * Callers treat null as having no listener to return.
     */
    private static Object getListenerInfo(View view) {
        try {
            synchronized (ReflectionLock.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = findDeclaredField(View.class, decryptWithTable(null, null, KeyEvent.normalizeMetaState(0) + 127, "").intern());
                }
            }
            return listenerInfoField.get(view);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Looks only at fields declared on cls itself, not inherited ones, and makes the found field
     * accessible. On failure it logs and returns null, so every caller must survive a null field.
     */
    private static Field findDeclaredField(Class cls, String fieldName) {
        int slot = writeSlot + 51;
        readSlot = slot % 128;
        int unused = slot % 2;
        Field declaredField;
        try {
            declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
        } catch (Exception e) {
            Logger.logError(decryptWithKey("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9521).intern(), decryptWithKey("", 17077 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), e, false);
            return null;
        }
        int slot2 = readSlot + 109;
        writeSlot = slot2 % 128;
        int unused2 = slot2 % 2;
        return declaredField;
    }

    /**
     * Both branches read the current touch listener the same way. As with clicks, an existing
     * ChainedTouchListener is kept, so repeated calls install only one wrapper.
     */
    public static void installTouchListener(View view, ChainedTouchListener.TouchCallback touchCallback) {
        int slot = writeSlot + 11;
        readSlot = slot % 128;
        View.OnTouchListener touchListener;
        if (slot % 2 != 0) {
            touchListener = getOnTouchListener(view);
        } else {
            touchListener = getOnTouchListener(view);
            int unused = 87 / 0;
        }
        //if it's already set skip it
        if (!(touchListener instanceof ChainedTouchListener)) {
            view.setOnTouchListener(new ChainedTouchListener(touchListener, touchCallback));
        }
        int slot2 = readSlot + 107;
        writeSlot = slot2 % 128;
        if (slot2 % 2 != 0) {
            int unused2 = 31 / 0;
        }
    }

    /**
     * Decoder settings for decryptWithTable and decryptWithKey. They are assigned only in the
     * static initializer below.
     */
    private static char[] charTable;
    private static long xorKey;
    private static boolean reverseChars;
    private static int tableOffset;
    private static boolean reverseBytes;

    static {
        xorKey = -5412959121638427863L;
        reverseChars = true;
        // Because reverseBytes is true and never reassigned, decryptWithTable always takes its
        // byte branch, and the reverseChars and int-array branches are not reached.
        reverseBytes = true;
        charTable = new char[]{};
        tableOffset = 46;
    }

    // Decodes a string by XOR-ing each char with its index times the key and with xorKey.
    private static String decryptWithKey(String encoded, int key) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and key live in shared static fields of CipherState2, not in locals, so
        // the lock keeps concurrent calls from overwriting each other's position. A null input
        // fails with NullPointerException at input.length.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] chars = new char[input.length];
            CipherState2.index = 0;
            while (CipherState2.index < input.length) {
                // The char, int and long operands widen to long, and the cast keeps the low 16
                // bits. For example, a char 65 at index 2 with key 5 becomes 65 ^ 10 = 75, then is
                // XORed with xorKey and truncated.
                chars[CipherState2.index] = (char) ((input[CipherState2.index] ^ (CipherState2.index * CipherState2.key)) ^ xorKey);
                CipherState2.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes a string by looking up reversed input values in the char table.
    private static String decryptWithTable(String encodedChars, int[] encodedCodes, int shift, String encodedBytes) {
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] charData = encodedChars != null ? encodedChars.toCharArray() : null;
            String decoded;
            // The same shared-state reason applies: the length and index live in static fields of
            // ByteDecoder, so all of the decoding happens under its lock.
            synchronized (ByteDecoder.lock) {
                char[] localCharTable = charTable;
                int localTableOffset = tableOffset;
                if (reverseBytes) {
                    ByteDecoder.length = bytes.length;
                    char[] result = new char[ByteDecoder.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        // Output position i takes input byte length-1-i, so the input is read back
                        // to front. For length 3, output 0 comes from byte 2. Java bytes are
                        // signed, so a byte of -1 with shift 127 indexes entry 126, and
                        // tableOffset is then subtracted from that entry.
                        result[ByteDecoder.index] = (char) (localCharTable[bytes[(ByteDecoder.length - 1) - ByteDecoder.index] + shift] - localTableOffset);
                        ByteDecoder.index++;
                    }
                    decoded = new String(result);
                }
                else if (reverseChars) {
                    ByteDecoder.length = charData.length;
                    char[] result2 = new char[ByteDecoder.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        // Unlike the byte branch, this branch subtracts the shift from the char
                        // value before indexing the table.
                        result2[ByteDecoder.index] = (char) (localCharTable[charData[(ByteDecoder.length - 1) - ByteDecoder.index] - shift] - localTableOffset);
                        ByteDecoder.index++;
                    }
                    decoded = new String(result2);
                }
                else {
                    ByteDecoder.length = encodedCodes.length;
                    char[] result3 = new char[ByteDecoder.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        result3[ByteDecoder.index] = (char) (localCharTable[encodedCodes[(ByteDecoder.length - 1) - ByteDecoder.index] - shift] - localTableOffset);
                        ByteDecoder.index++;
                    }
                    decoded = new String(result3);
                }
            }
            return decoded;
        } catch (Throwable thrown) {
            // The original throwable escapes unwrapped. An index error from the table lookup or a
            // checked encoding exception reaches the caller as is, even though this method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
