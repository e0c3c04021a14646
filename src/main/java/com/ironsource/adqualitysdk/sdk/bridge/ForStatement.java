/*
 * A for-loop node of the bridge script interpreter. evaluate runs the init step once, then repeats
 * body and update while the condition yields true in the same Scope, ending on a breaking result
 * or passing a returning result straight up. evaluateStep lets init and update be absent, toString
 * rebuilds the loop text from separators produced by decodeText around the four parts, and equals
 * and hashCode both take in all four parts, null-safe. decodeText guards its work with
 * ByteDecoder.lock, since it writes ByteDecoder's static index and length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.StandardCharsets;

public final class ForStatement extends Statement {
    /**
     * init and update may be null, because evaluateStep and toString check for that; condition and
     * body are called directly in evaluate, so they must be non-null for a loop to run.
     */
    private Expression init;
    private Expression condition;
    private Expression update;
    private Statement body;


    /**
     * Stores the parts as given, with no null checks.
     */
    public ForStatement(Expression init, Expression condition, Expression update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }


    @Override
    public final Variant evaluate(Scope environment, BridgeCall call) {
        int $i1 = MethodAttr + 87;
        Cnt = $i1 % 128;
        if ($i1 % 2 == 0) {
            evaluateStep(this.init, environment, call);
            int $i4 = 6 / 0;
        } else {
            evaluateStep(this.init, environment, call);
        }
        // The condition is evaluated again before every pass in the same Scope, so variables
        // changed by the body or update are seen; if it is false at first, the body never runs.
        while (this.condition.evaluate(environment, call).toBoolean()) {
            Variant variant = this.body.evaluate(environment, call);
            // A break leaves the loop without running the update, and the breaking Variant is not
            // passed on: the method falls through to return a plain empty Variant.
            if (!variant.isBreaking() ? false : true) {
                break;
            }
            // A returning Variant is handed back unchanged, so the enclosing code receives the
            // return value and the loop stops at once.
            if (!variant.isReturning() ? false : true) {
                int $i2 = Cnt + 125;
                MethodAttr = $i2 % 128;
                return variant;
            }
            // Any other body result, including one marked continuing, reaches the update, so
            // continue skips the rest of the body but still advances the loop.
            evaluateStep(this.update, environment, call);
        }
        // Normal exit and break both give a Variant holding null, so the loop itself yields no
        // value.
        return new Variant(null);
    }
    private static int Cnt = 1;
    private static int MethodAttr = 0;

    private static Variant evaluateStep(Expression expression, Scope environment, BridgeCall call) {
        int $i1 = Cnt + 107;
        MethodAttr = $i1 % 128;
        if ($i1 % 2 != 0) {
            int $i5 = 7 / 0;
        }
        // A missing init or update counts as an empty Variant, which allows forms such as a loop
        // with only a condition.
        if (expression == null) {
            Variant variant = new Variant(null);
            int $i3 = MethodAttr + 63;
            Cnt = $i3 % 128;
            return variant;
        }
        int $i2 = MethodAttr + 13;
        Cnt = $i2 % 128;
        if ($i2 % 2 == 0) {
            Variant evaluate = expression.evaluate(environment, call);
            ((ForStatement) null).hashCode();
            return evaluate;
        }
        return expression.evaluate(environment, call);
    }
    /**
     * With both flags at their initial true, decodeText reads the bytes of encoded; the other
     * branches read the chars of s or the ints of nums.
     */
    private static boolean useTable = true;
    private static boolean useFallback = true;

    // Decodes an obfuscated string literal through the lookup table, reading the source backwards.
    private static String decodeText(String s, int[] nums,
                                     int offset, String encoded) {
        byte[] data = encoded != null ? encoded.getBytes(StandardCharsets.ISO_8859_1)
                : null;
        char[] arr = s != null ? s.toCharArray() : null;
        // index and length are static fields of ByteDecoder, so concurrent decodes must hold this
        // lock or they would overwrite each other's loop position.
        synchronized (ByteDecoder.lock) {
            char adjust = 210;
            char[] decoded;
            if (useTable) {
                ByteDecoder.length = data.length;
                decoded = new char[ByteDecoder.length];

                ByteDecoder.index = 0;
                // Reads the source backwards: output position i takes input element length-1-i, so
                // for three bytes output 0 comes from byte 2, output 1 from byte 1 and output 2
                // from byte 0.
                while (ByteDecoder.index < ByteDecoder.length) {
                    decoded[ByteDecoder.index] = (char) (decodeTable[data[ByteDecoder.length - 1
                            - ByteDecoder.index] + offset] - adjust);
                    ByteDecoder.index++;
                }
            } else if (useFallback) {
                // Same reversed walk over the chars of s, but here offset is subtracted from the
                // element instead of added.
                ByteDecoder.length = arr.length;
                decoded = new char[ByteDecoder.length];

                ByteDecoder.index = 0;
                while (ByteDecoder.index < ByteDecoder.length) {
                    decoded[ByteDecoder.index] = (char) (decodeTable[arr[ByteDecoder.length - 1
                            - ByteDecoder.index] - offset] - adjust);
                    ByteDecoder.index++;
                }
            } else {
                ByteDecoder.length = nums.length;
                decoded = new char[ByteDecoder.length];

                ByteDecoder.index = 0;
                while (ByteDecoder.index < ByteDecoder.length) {
                    decoded[ByteDecoder.index] = (char) (decodeTable[nums[ByteDecoder.length -
                            1 - ByteDecoder.index] - offset] - adjust);
                    ByteDecoder.index++;
                }
            }
            return new String(decoded);
        }
    }
    private static char[] decodeTable = {};

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Text is built in a fixed order: separator, init if present, separator, condition,
        // separator, update if present, separator, body.
        stringBuilder.append(decodeText(null, null, 126 - ExpandableListView.getPackedPositionChild(0L),
                "").intern());
        Expression init = this.init;
        // A null init adds nothing, so the first two separators sit next to each other.
        if ((init != null ? 30 : 64) == 30) {
            int $i1 = Cnt + 11;
            MethodAttr = $i1 % 128;
            stringBuilder.append(this.init);
            int $i3 = MethodAttr + 87;
            Cnt = $i3 % 128;
        }
        stringBuilder.append(decodeText(null, null, 127 + (ViewConfiguration.getPressedStateDuration() >> 16),
                "").intern());
        // condition is appended without a null check; StringBuilder writes "null" for a null
        // object.
        stringBuilder.append(this.condition);
        stringBuilder.append(decodeText(null, null, 127 - (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1), "").intern());
        Expression update = this.update;
        if ((update != null ? 1 : 0) != 0) {
            int $i5 = Cnt + 23;
            MethodAttr = $i5 % 128;
            stringBuilder.append(this.update);
        }
        stringBuilder.append(decodeText(null, null, 127 - (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1), "").intern());
        stringBuilder.append(this.body);
        return stringBuilder.toString();
    }


    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once; otherwise a non-null argument of exactly this class is
        // compared part by part.
        if ((this == obj ? 0 : 1) != 0) {
            if ((obj != null ? 1 : 0) != 0 && getClass() == obj.getClass()) {
                ForStatement other = (ForStatement) obj;
                Expression init = this.init;
                // Null-safe check: a non-null init must equal the other's init, and a null init
                // matches only a null init on the other side.
                if ((init != null ? 43 : 87) != 87 ? !init.equals(other.init) : (other.init != null ? 0 : 1) == 0) {
                    return false;
                }
                Expression condition = this.condition;
                if ((condition != null ? 0 : 1) != 0) {
                    if ((other.condition != null ? 1 : 0) != 0) {
                        return false;
                    }
                } else {
                    int $i1 = Cnt + 7;
                    MethodAttr = $i1 % 128;
                    if (!condition.equals(other.condition)) {
                        int $i3 = Cnt + 49;
                        MethodAttr = $i3 % 128;
                        return false;
                    }
                }
                Expression update = this.update;
                if (update != null) {
                    int $i6 = Cnt + 89;
                    MethodAttr = $i6 % 128;
                    if ($i6 % 2 != 0 ? true : 18 != 18) {
                        boolean equals = update.equals(other.update);
                        ((ForStatement) null).hashCode();
                        if (!equals) {
                            int $i8 = Cnt + 23;
                            MethodAttr = $i8 % 128;
                            return false;
                        }
                    } else if (!update.equals(other.update)) {
                        int $i10 = Cnt + 23;
                        MethodAttr = $i10 % 128;
                        return false;
                    }
                } else if (other.update != null) {
                    return false;
                }
                // body is compared last, so its equals result decides the outcome; a null body
                // matches only when the other body is also null.
                Statement body = this.body;
                if (body != null) {
                    int $i11 = Cnt + 23;
                    MethodAttr = $i11 % 128;
                    int $i12 = $i11 % 2;
                    boolean equals = body.equals(other.body);
                    if ($i12 != 0) {
                        int length = ((Object[]) null).length;
                        return equals;
                    }
                    return equals;
                } else if ((other.body == null ? 38 : 68) != 68) {
                    int $i16 = Cnt + 57;
                    MethodAttr = $i16 % 128;
                    return true;
                }
                return false;
            }
            // A null argument or one of another class is never equal.
            int $i18 = MethodAttr + 119;
            Cnt = $i18 % 128;
            return false;
        }
        return true;
    }



    @Override
    public final int hashCode() {
        // Folds the hashes of init, condition, update and body with the multiplier 31, counting
        // null as 0; with only init present and hashing to 1 the steps give 31, 961, 29791, then
        // add 0 for body, for 29791. The same four parts feed equals, so equal loops hash alike.
        int hashCode1;
        Expression init = this.init;
        if ((init != null ? 1 : 0) != 0) {
            int $i1 = MethodAttr + 27;
            Cnt = $i1 % 128;
            if ($i1 % 2 == 0) {
                hashCode1 = init.hashCode();
                ((ForStatement) null).hashCode();
            } else {
                hashCode1 = init.hashCode();
            }
        } else {
            hashCode1 = 0;
        }
        int hashCode2 = (hashCode1 * 31) + (this.condition != null ? this.condition.hashCode() : 0);
        int hashCode3 = (hashCode2 * 31);
        Expression update = this.update;
        int updateHash;
        if ((update != null ? 10 : 8) != 10) {
            updateHash = 0;
        }
        else {
            int $i2 = Cnt + 45;
            MethodAttr = $i2 % 128;
            updateHash = update.hashCode();
        }
        int hashCode4 = (hashCode3 + updateHash) * 31;
        Statement body = this.body;
        int bodyHash;
        if ((body != null ? 3 : 83) != 83) {
            bodyHash = body.hashCode();
            int $i4 = Cnt + 45;
            MethodAttr = $i4 % 128;
        } else {
            int $i5 = MethodAttr + 37;
            Cnt = $i5 % 128;
            bodyHash = 0;
        }
        return hashCode4 + bodyHash;
    }
}
