/*
 * Reads a named member from whatever the inner expression evaluates to. A BridgeCall target is
 * asked through lookup; any other object is searched by reflection for a field declared on its own
 * runtime class. Reflection failures of any kind, a null target included, end in a Variant holding
 * null rather than an exception. equals and hashCode compare the inner expression and the field
 * name. toString joins the inner text, a separator from decodeChars and the name; decodeChars
 * reads the static table under the TableState lock because its index and length are shared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class FieldExpression extends Expression {

    private static int phase;
    private static int sequence = 1;

    private static int offset = 237;
    /**
     * Each decoded character is an entry of this table minus offset.
     */
    private static char[] table = {'\u011b'};
    /**
     * Neither flag is reassigned here, so with both starting true, decodeChars takes the byte
     * branch.
     */
    private static boolean useTable = true;
    private static boolean useFallback = true;

    private Expression inner;
    private String fieldName;

    public FieldExpression(Expression expression, String str, Context context) {
        super(context);
        this.inner = expression;
        this.fieldName = str;
    }

    @Override
    public final int hashCode() {
        int step = sequence + 125;
        phase = step % 128;
        Expression inner = this.inner;
        int nameHash = 0;
        // Computed as 31 * innerHash + nameHash, with 0 for a null part. With a null inner and
        // field name "a", the result is 0 + 97 = 97.
        int innerHash = (inner != null ? inner.hashCode() : 0) * 31;
        String fieldName = this.fieldName;
        if (fieldName != null) {
            step = phase + 113;
            sequence = step % 128;
            nameHash = fieldName.hashCode();
            step = sequence + 91;
            phase = step % 128;
        }
        return innerHash + nameHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int step = phase + 55;
            sequence = step % 128;
            if (getClass() == obj.getClass()) {
                FieldExpression fieldExpression = (FieldExpression) obj;
                Expression inner = this.inner;
                boolean sameInner;
                // Two null inner expressions count as equal; a non-null one is compared with its
                // own equals.
                if (inner != null) {
                    int innerStep = sequence + 101;
                    phase = innerStep % 128;
                    sameInner = inner.equals(fieldExpression.inner);
                } else {
                    sameInner = fieldExpression.inner == null;
                }
                if (!sameInner) {
                    int mismatchStep = phase + 1;
                    sequence = mismatchStep % 128;
                    if (mismatchStep % 2 != 0) {
                        return false;
                    }
                    int trap = ((Object[]) null).length;
                    return false;
                }
                String fieldName = this.fieldName;
                // Field names follow the same rule: both null, or equal by String.equals.
                if (fieldName == null) {
                    return fieldExpression.fieldName == null;
                }
                return fieldName.equals(fieldExpression.fieldName);
            }
        }
        return false;
    }

    @Override
    public final Variant resolve(Environment environment, BridgeCall bridgeCall) {
        int step = phase + 121;
        sequence = step % 128;
        Object target = this.inner.evaluate(environment, bridgeCall).getValue();
        if (step % 2 == 0) {
            ((FieldExpression) null).superHashCode();
        }
        // BridgeCall targets answer by name through lookup, with no reflection.
        if (target instanceof BridgeCall) {
            return new Variant(((BridgeCall) target).lookup(this.fieldName));
        }
        Variant variant;
        try {
            // getDeclaredField finds only fields declared by the target's exact class, not
            // inherited ones. Without setAccessible, an inaccessible field makes get throw. These
            // cases, and a null target from getClass, all land in the catch.
            variant = new Variant(target.getClass().getDeclaredField(this.fieldName).get(target));
        } catch (Exception e) {
            return new Variant(null);
        }
        int exitStep = phase + 9;
        sequence = exitStep % 128;
        return variant;
    }

    // Decodes an obfuscated string literal through the character table.
    private static String decodeChars(String str, int[] codes, int shift, String str2) {
        try {
            // ISO-8859-1 maps each char of str2 to one byte. Bytes are signed, so chars above 127
            // become negative before shift is added.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (TableState.lock) {
                char[] chars = table;
                int base = offset;
                if (useTable) {
                    char[] decoded = new char[TableState.length = bytes.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // Output is reversed. For bytes [b0, b1] the result is table[b1 + shift] -
                        // offset followed by table[b0 + shift] - offset.
                        decoded[TableState.index] = (char) (chars[bytes[TableState.length - 1 - TableState.index] + shift] - base);
                        TableState.index++;
                    }
                    return new String(decoded);
                }
                if (useFallback) {
                    char[] decoded = new char[TableState.length = charArray.length];
                    TableState.index = 0;
                    while (TableState.index < TableState.length) {
                        // This branch and the last one subtract shift instead of adding it,
                        // reading chars of str or the codes array in the same reversed order.
                        decoded[TableState.index] = (char) (chars[charArray[TableState.length - 1 - TableState.index] - shift] - base);
                        TableState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableState.length = codes.length];
                TableState.index = 0;
                while (TableState.index < TableState.length) {
                    decoded[TableState.index] = (char) (chars[codes[TableState.length - 1 - TableState.index] - shift] - base);
                    TableState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException when inner is null; otherwise it joins the inner text, the
        // decoded separator and the field name.
        String text = new StringBuilder().append(this.inner.toString())
                .append(decodeChars(null, null, TextUtils.indexOf("", '0') + 128, "").intern())
                .append(this.fieldName).toString();
        int step = sequence + 61;
        phase = step % 128;
        return text;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
