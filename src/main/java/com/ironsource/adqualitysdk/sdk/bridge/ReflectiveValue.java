/*
 * Wraps either a reflected field, a collection or a map, together with a target object and a
 * source Invocation. invoke maps a method name to an index and calls the matching accessor. Each
 * constructor sets exactly one of field, collection or map, and the has* checks decide how
 * getValue behaves. With a field it reads that field from target; with a collection or map it
 * returns target itself. Method names are compared with strings from decodeString and
 * decryptString, each of which holds a static lock while it uses shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends AbstractCommand implements BridgeMethodHandler, Invocation<T> {
    private Field field;
    private Object target;
    /**
     * Returned as-is by getSource (dispatch index 8); it is never read otherwise.
     */
    private Invocation source;
    private Collection collection;
    private Map map;

    /**
     * With a field, getValue and setValue read and write this field on target; for a static field,
     * Field ignores the target.
     */
    ReflectiveValue(final Field field, final Object target, final Invocation source) {
        this.field = field;
        this.target = target;
        this.source = source;
    }

    /**
     * The collection is only stored and reported by hasCollection and getCollection; getValue
     * returns target, not this collection.
     */
    ReflectiveValue(final Collection collection, final Object target, final Invocation source) {
        this.collection = collection;
        this.target = target;
        this.source = source;
    }

    ReflectiveValue(final Map map, final Object target, final Invocation source) {
        this.map = map;
        this.target = target;
        this.source = source;
    }

    /**
     * The field is checked first. Any exception from Field.get, such as IllegalAccessException, is
     * swallowed and leaves null. Without field, collection or map, the result is null.
     */
    @Override
    public final T getValue() {
        Object value = null;
        if (hasField()) {
            try {
                value = field.get(this.target);
            } catch (Exception e) {
            }
            return (T) value;
        } else if (hasCollection() || hasMap()) {
            return (T) target;
        } else {
            return null;
        }
    }

    /**
     * Without a field this does nothing. Errors from Field.set, such as an argument of the wrong
     * type, are swallowed, so the caller gets no signal of failure.
     */
    private void setValue(T value) {
        if (!hasField()) {
            return;
        }
        try {
            field.set(this.target, value);
        } catch (Exception e) {
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return !(field == null);
    }

    private boolean hasCollection() {
        if (collection == null) {
            return false;
        }
        return true;
    }

    private boolean hasMap() {
        return !(map == null);
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    private Invocation getSource() {
        return source;
    }

    private Object getTarget() {
        return target;
    }

    /**
     * Dispatch has two stages. The hashCode switch narrows the candidates, and equals against the
     * decoded name confirms the match, so a colliding hash with a different name still yields -1.
     * The name strings are decoded again on every call, and an unknown name ends in a null result.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext callContext) {
        // Resolve the encoded method name to a dispatch index first, then call it.
        int index;
        switch (methodName.hashCode()) {
            case -2039060844: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The sign expression maps the packed position to -1, 0 or 1 before adding 1, so
                // mask falls between 0 and 2.
                short mask = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1718242435;
                byte xorKey = (byte) View.resolveSize(0, 0);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // If fraction compares equal to 0, lengthBias is -84; with shiftKey = 83 this
                // gives rawLength -1, so decodeString reads the length from byteTable.
                index = methodName.equals(decodeString(mask, offset, xorKey,
                        -84 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        View.MeasureSpec.getMode(0) - 1210653415).intern()) ? 5 : -1;
                break;
            }
            case -1661939189: {
                // This branch compares against decryptString output instead of decodeString; the
                // key is 1 plus a shifted platform value.
                index = methodName.equals(decryptString("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern()) ? 9 : -1;
                break;
            }
            case -1249356250: {
                index = methodName.equals(decodeString((short) TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1718242448, (byte) View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) - 84,
                        -1210653415 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 7 : -1;
                break;
            }
            case 100472786: {
                index = methodName.equals(decryptString("",
                        1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? 6 : -1;
                break;
            }
            case 429960040: {
                short mask = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A fraction equal to 0 leaves offset at 1718242423; a positive fraction lowers it
                // by 1 and a negative one raises it by 1.
                int offset = 1718242423 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                byte xorKey = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                // getTrimmedLength of an empty string is 0, so lengthBias is -84, which again
                // selects the table-length path in decodeString.
                int lengthBias = TextUtils.getTrimmedLength("") - 84;
                float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                index = methodName.equals(decodeString(mask, offset, xorKey, lengthBias,
                        -1210653413 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1))
                        .intern()) ? 4 : -1;
                break;
            }
            case 700591008: {
                index = methodName.equals(decodeString((short) Drawable.resolveOpacity(0, 0),
                        TextUtils.lastIndexOf("", '0', 0) + 1718242455,
                        (byte) (-1 - MotionEvent.axisFromString("")), -85 - TextUtils.lastIndexOf("", '0', 0),
                        -1210653416 - ImageFormat.getBitsPerPixel(0)).intern()) ? 8 : -1;
                break;
            }
            case 1406685743: {
                index = methodName.equals(decryptString("",
                        -android.os.Process.getGidForName("")).intern()) ? 1 : -1;
                break;
            }
            case 1953253188: {
                index = methodName.equals(decryptString("",
                        1 - Color.argb(0, 0, 0, 0)).intern()) ? 3 : -1;
                break;
            }
            case 1967798203: {
                short mask = (short) View.resolveSize(0, 0);
                int offset = 1718242407 - TextUtils.indexOf("", '0', 0, 0);
                byte xorKey = (byte) KeyEvent.keyCodeFromString("");
                int lengthBias = Color.blue(0) - 84;
                float length = PointF.length(0.0F, 0.0F);
                index = methodName.equals(decodeString(mask, offset, xorKey, lengthBias,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1210653415).intern()) ? 0 : -1;
                break;
            }
            case 2058833392: {
                // Every argument is a constant adjusted by a platform value; the shifts by 8, 16,
                // 24 and 6 reduce small platform values to 0.
                index = methodName.equals(decodeString((short) ExpandableListView.getPackedPositionType(0L),
                        1718242416 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) - 84,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1210653413).intern()) ? 2 : -1;
                break;
            }
            default: {
                index = -1;
                break;
            }
        }
        // Indexes 0 and 1 read and write the value; 2 to 9 expose the has* checks and the stored
        // field, collection, map, source and target.
        switch (index) {
            case 0: {
                return getValue();
            }
            case 1: {
                // The first argument is fetched through getArgument as an Object and cast
                // unchecked to T; the call returns null whether or not the set succeeded.
                setValue((T) getArgument(args, 0, Object.class));
                return null;
            }
            case 2: {
                return hasField();
            }
            case 3: {
                return getField();
            }
            case 4: {
                return hasCollection();
            }
            case 5: {
                return getCollection();
            }
            case 6: {
                return hasMap();
            }
            case 7: {
                return getMap();
            }
            case 8: {
                return getSource();
            }
            case 9: {
                return getTarget();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Works like decodeString in EventBroadcaster but uses shiftKey and byteTable. The length is
     * lengthBias + shiftKey, or a table entry when that sum is -1. Characters are built from
     * firstChar + keyA by adding successive (entry + mask) XOR xorKey deltas, with entries read
     * downward from the computed index.
     */
    private static String decodeString(short mask, int offset, byte xorKey, int lengthBias, int firstChar) {
        synchronized (TableCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int rawLength = lengthBias + shiftKey;
            boolean lengthFromTable = rawLength == -1;
            int length = lengthFromTable ?
            byteTable != null ? (byte) (byteTable[offset + keyB] + shiftKey) : (short) (shortTable[offset + keyB] + shiftKey) : rawLength;
            if (length > 0) {
                TableCipherState.index = offset + length - 2 + keyB + (lengthFromTable ? 1 : 0);
                TableCipherState.xorKey = xorKey;
                TableCipherState.current = (char) (firstChar + keyA);
                builder.append(TableCipherState.current);
                TableCipherState.previous = TableCipherState.current;
                TableCipherState.count = 1;
                while (TableCipherState.count < length) {
                    if (byteTable != null)
                    TableCipherState.current = (char) (TableCipherState.previous + (((byte) (byteTable[TableCipherState.index--] + mask)) ^ TableCipherState.xorKey));
                    else {
                        TableCipherState.current = (char) (TableCipherState.previous + (((short) (shortTable[TableCipherState.index--] + mask)) ^ TableCipherState.xorKey));
                    }
                    builder.append(TableCipherState.current);
                    TableCipherState.previous = TableCipherState.current;
                    TableCipherState.count++;
                }
            }
            return builder.toString();
        }
    }

    /**
     * KeyedCipherState.expand builds the working array from stringKey, the input chars and key.
     * From position 4 onward, each char is XORed with one of the first four chars (index % 4) and
     * with (index - 4) * stringKey, truncated to 16 bits. The first four chars are dropped from
     * the result, so an array shorter than 4 makes the String constructor throw.
     */
    private static String decryptString(String encoded, int key) {
        char[] chars =
                encoded != null ? encoded.toCharArray() : null;
        synchronized (KeyedCipherState.lock) {
            chars = KeyedCipherState.expand(stringKey, chars, key);
            // Starting at 4 leaves positions 0 to 3 untouched, because every later position uses
            // them as its repeating XOR key.
            KeyedCipherState.index = 4;
            while (KeyedCipherState.index < chars.length) {
                KeyedCipherState.offset = KeyedCipherState.index - 4;
                chars[KeyedCipherState.index] =
                        (char) (chars[KeyedCipherState.index] ^ chars[KeyedCipherState.index % 4] ^
                        (KeyedCipherState.offset * stringKey));
                KeyedCipherState.index++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    static {
        // The static block runs at class initialization, before any invoke. The field declarations
        // below have no initializers, so they do not overwrite these values even though they come
        // later in the source.
        shiftKey = 83;
        keyB = -1718242408;
        keyA = 1210653518;
        byteTable = new byte[]{};

        stringKey = -4256125959887934097L;

    }

    /**
     * Assigned only in the static block and never null, so decodeString in this class reads
     * byteTable and never shortTable.
     */
    private static byte[] byteTable;


    private static short[] shortTable;


    private static int keyA;


    private static int shiftKey;


    private static int keyB;


    private static long stringKey;

}
