/*
 * Assigns a value into a container at a key, as an expression that evaluates to the assigned
 * value. resolve evaluates the key and value children, then the target, and picks the write by the
 * target's runtime type: JSONObject, JSONArray, Map, List or Java array. Any other type, or an
 * exception during the write, is logged through SdkLogger with the expression's text, and the
 * value is returned in every case. equals and hashCode extend the parent's with the value child,
 * and the private XOR decoder builds the log and toString texts under CipherState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PutExpression
extends BinaryExpression {
    private static int counter = 0;
    private static int seed = 1;
    private static long xorKey = -3710779476790219522L;
    /**
     * The expression whose result is stored, kept apart from the key and target that the parent
     * holds.
     */
    private Expression valueExpr;

    public PutExpression(Expression key, Expression target, Expression value, ParseContext context2) {
        super(key, target, context2);
        this.valueExpr = value;
    }

    @Override
    public final Variant resolve(Scope environment2, BridgeCall bridgeCall) {
        int n = seed + 7;
        counter = n % 128;
        // Key and value are evaluated outside the try block, so their exceptions reach the caller,
        // while failures from the target onward are caught and logged.
        Variant key = this.getLeft().evaluate(environment2, bridgeCall);
        Variant value = this.getValueExpr().evaluate(environment2, bridgeCall);
        try {
            // the container that receives the value
            Object target = this.getRight().evaluate(environment2, bridgeCall).getValue();
            if (target instanceof JSONObject) {
                int n3 = seed + 121;
                counter = n3 % 128;
                int n4 = n3 % 2;
                ((JSONObject)target).put((String)key.getValue(), value.getValue());
                if (n4 != 0) {
                    int n5 = 79 / 0;
                }
                return value;
            }
            if (target instanceof JSONArray) {
                int n3 = seed + 89;
                counter = n3 % 128;
                int n4 = n3 % 2;
                ((JSONArray)target).put(key.toNumber().intValue(), value.getValue());
                if (n4 != 0) {
                    int length = ((Object[]) null).length;
                }
                int n5 = counter + 15;
                seed = n5 % 128;
                return value;
            }
            if (target instanceof Map) {
                ((Map)target).put(key.getValue(), value.getValue());
                return value;
            }
            if (target instanceof List) {
                int n3 = counter + 49;
                seed = n3 % 128;
                int n4 = n3 % 2;
                ((List)target).set(key.toNumber().intValue(), value.getValue());
                if (n4 == 0) {
                    int length = ((Object[]) null).length;
                }
                return value;
            }
            // A null target fails every instanceof test and then throws NullPointerException here,
            // which lands in the catch block.
            if (target.getClass().isArray()) {
                Array.set(target, key.toNumber().intValue(), value.getValue());
                return value;
            }
            // unsupported container type
            SdkLogger.logError(bridgeCall.getTag(), new StringBuilder()
                    .append(PutExpression.decodeString("", 1277 - KeyEvent.getDeadChar(0, 0)).intern()).append(this).append(this.describe())
                    .append(PutExpression.decodeString("", 14401 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).append(target)
                    .toString(), null);
            return value;
        }
        catch (Exception exception) {
            // makeMeasureSpec(0, 0) is 0, so this decoder key is 1277.
            SdkLogger.logError(bridgeCall.getTag(), new StringBuilder()
                    .append(PutExpression.decodeString("", 1277 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).append(this).append(this.describe())
                    .toString(), exception);
            return value;
        }
    }

    private Expression getValueExpr() {
        int n = seed + 93;
        counter = n % 128;
        Expression valueExpr = this.valueExpr;
        int n3 = counter + 19;
        seed = n3 % 128;
        if (n3 % 2 == 0) {
            ((PutExpression) null).superHashCode();
            return valueExpr;
        }
        return valueExpr;
    }

    @Override
    public final String toString() {
        String string = String.valueOf(super.toString()) + PutExpression.decodeString("", 31859 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern() + this.getValueExpr().toString();
        int n = seed + 91;
        counter = n % 128;
        if (n % 2 != 0) {
            ((PutExpression) null).superHashCode();
            return string;
        }
        return string;
    }

    @Override
    public final boolean equals(Object object) {
        int n = counter + 101;
        seed = n % 128;
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            int n3 = counter + 67;
            seed = n3 % 128;
            int n4 = seed + 97;
            counter = n4 % 128;
            if (n4 % 2 != 0) {
                int n5 = 96 / 0;
            }
            return false;
        }
        // Once the parent's fields match, the value children decide, and two null value children
        // count as equal.
        PutExpression other = (PutExpression)object;
        Expression expression = this.valueExpr;
        if (expression != null) {
            return expression.equals(other.valueExpr);
        }
        if (other.valueExpr == null) {
            return true;
        }
        int n6 = counter + 7;
        seed = n6 % 128;
        if (n6 % 2 == 0) {
            int n7 = 19 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * parent hash + value hash, with 0 for a null value child, over the same
        // fields that equals compares.
        int n = super.hashCode() * 31;
        Expression expression = this.valueExpr;
        int hash;
        if (expression != null) {
            int n2 = counter + 67;
            seed = n2 % 128;
            hash = expression.hashCode();
        } else {
            hash = 0;
        }
        int rval = n + hash;
        int n4 = counter + 63;
        seed = n4 % 128;
        if (n4 % 2 == 0) {
            ((PutExpression) null).superHashCode();
            return rval;
        }
        return rval;
    }

    // Decodes an encoded string literal with a position-dependent XOR key
    private static String decodeString(String string, int n) {
        char[] cArray = string != null ? string.toCharArray() : null;
        String string2;
        synchronized (CipherState2.lock) {
            // The key lives in shared static state, so it is set inside the lock before the loop
            // reads it.
            CipherState2.key = n;
            char[] cArray3 = new char[cArray.length];
            CipherState2.counter = 0;
            while (CipherState2.counter < cArray.length) {
                // Each char is XORed with its index times the key and with the low 16 bits of
                // xorKey, so index 0 is changed by xorKey alone.
                cArray3[CipherState2.counter] = (char)(cArray[CipherState2.counter] ^ CipherState2.counter * CipherState2.key ^ PutExpression.xorKey);
                ++CipherState2.counter;
            }
            string2 = new String(cArray3);
        }
        return string2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
