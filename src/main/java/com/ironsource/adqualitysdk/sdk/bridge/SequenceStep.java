package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.StandardCharsets;

public final class SequenceStep extends Statement {
    private Expression head;
    private Expression tail;
    private Expression filter;
    private Statement next;


    public SequenceStep(Expression expression, Expression expression2, Expression expression3, Statement Statement) {
        this.head = expression;
        this.tail = expression2;
        this.filter = expression3;
        this.next = Statement;
    }


    @Override
    public final Variant evaluate(Environment2 environment, BridgeCall bridgeCallConstruct) {
        int $i1 = MethodAttr + 87;
        Cnt = $i1 % 128;
        if ($i1 % 2 == 0) {
            evaluateStep(this.head, environment, bridgeCallConstruct);
            int $i4 = 6 / 0;
        } else {
            evaluateStep(this.head, environment, bridgeCallConstruct);
        }
        while (this.tail.evaluate(environment, bridgeCallConstruct).toBoolean()) {
            Variant variant = this.next.evaluate(environment, bridgeCallConstruct);
            if (!variant.isBreaking() ? false : true) {
                break;
            }
            if (!variant.isReturning() ? false : true) {
                int $i2 = Cnt + 125;
                MethodAttr = $i2 % 128;
                int $i3 = $i2 % 2;
                return variant;
            }
            evaluateStep(this.filter, environment, bridgeCallConstruct);
        }
        return new Variant(null);
    }
    private static int Cnt = 1;
    private static int MethodAttr = 0;

    private static Variant evaluateStep(Expression expression, Environment2 environment, BridgeCall bridgeCallConstruct) {
        int $i1 = Cnt + 107;
        MethodAttr = $i1 % 128;
        if ($i1 % 2 != 0) {
            int $i5 = 7 / 0;
        }
        if (expression == null) {
            Variant variant = new Variant(null);
            int $i3 = MethodAttr + 63;
            Cnt = $i3 % 128;
            int $i4 = $i3 % 2;
            return variant;
        }
        int $i2 = MethodAttr + 13;
        Cnt = $i2 % 128;
        if ($i2 % 2 == 0) {
            Variant evaluate = expression.evaluate(environment, bridgeCallConstruct);
            ((SequenceStep) null).hashCode();
            return evaluate;
        }
        return expression.evaluate(environment, bridgeCallConstruct);
    }
    private static boolean Type = true;
    private static boolean Declaration = true;

    // Decodes an obfuscated string literal through the lookup table, reading the source backwards.
    private static String decodeText(String s, int[] nums,
                                     int offset, String encoded) {
        byte[] data = encoded != null ? encoded.getBytes(StandardCharsets.ISO_8859_1)
                : null;
        char[] arr = s != null ? s.toCharArray() : null;
        synchronized (ByteDecoder.lock) {
            char adjust = 210;
            char[] decoded;
            if (Type) {
                ByteDecoder.length = data.length;
                decoded = new char[ByteDecoder.length];

                ByteDecoder.index = 0;
                while (ByteDecoder.index < ByteDecoder.length) {
                    decoded[ByteDecoder.index] = (char) (decodeTable[data[ByteDecoder.length - 1
                            - ByteDecoder.index] + offset] - adjust);
                    ByteDecoder.index++;
                }
            } else if (Declaration) {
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
        stringBuilder.append(decodeText(null, null, 126 - ExpandableListView.getPackedPositionChild(0L),
                "").intern());
        Expression expression = this.head;
        if ((expression != null ? 30 : 64) == 30) {
            int $i1 = Cnt + 11;
            MethodAttr = $i1 % 128;
            int $i2 = $i1 % 2;
            stringBuilder.append(this.head);
            int $i3 = MethodAttr + 87;
            Cnt = $i3 % 128;
            int $i4 = $i3 % 2;
        }
        stringBuilder.append(decodeText(null, null, 127 + (ViewConfiguration.getPressedStateDuration() >> 16),
                "").intern());
        stringBuilder.append(this.tail);
        stringBuilder.append(decodeText(null, null, 127 - (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1), "").intern());
        Expression expression2 = this.filter;
        if ((expression2 != null ? 1 : 0) != 0) {
            int $i5 = Cnt + 23;
            MethodAttr = $i5 % 128;
            int $i6 = $i5 % 2;
            stringBuilder.append(this.filter);
        }
        stringBuilder.append(decodeText(null, null, 127 - (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1), "").intern());
        stringBuilder.append(this.next);
        return stringBuilder.toString();
    }


    @Override
    public final boolean equals(Object obj) {
        if ((this == obj ? 0 : 1) != 0) {
            if ((obj != null ? 1 : 0) != 0 && getClass() == obj.getClass()) {
                SequenceStep other = (SequenceStep) obj;
                Expression expression = this.head;
                if ((expression != null ? 43 : 87) != 87 ? !expression.equals(other.head) : (other.head != null ? 0 : 1) == 0) {
                    return false;
                }
                Expression expression2 = this.tail;
                if ((expression2 != null ? 0 : 1) != 0) {
                    if ((other.tail != null ? 1 : 0) != 0) {
                        return false;
                    }
                } else {
                    int $i1 = Cnt + 7;
                    MethodAttr = $i1 % 128;
                    int $i2 = $i1 % 2;
                    if (!expression2.equals(other.tail)) {
                        int $i3 = Cnt + 49;
                        MethodAttr = $i3 % 128;
                        int $i4 = $i3 % 2;
                        return false;
                    }
                }
                Expression expression3 = this.filter;
                if (expression3 != null) {
                    int $i6 = Cnt + 89;
                    MethodAttr = $i6 % 128;
                    if ($i6 % 2 != 0 ? true : 18 != 18) {
                        boolean equals = expression3.equals(other.filter);
                        ((SequenceStep) null).hashCode();
                        if (!equals) {
                            int $i8 = Cnt + 23;
                            MethodAttr = $i8 % 128;
                            int $i9 = $i8 % 2;
                            return false;
                        }
                    } else if (!expression3.equals(other.filter)) {
                        int $i10 = Cnt + 23;
                        MethodAttr = $i10 % 128;
                        int $i0 = $i10 % 2;
                        return false;
                    }
                } else if (other.filter != null) {
                    return false;
                }
                Statement Statement = this.next;
                if (Statement != null) {
                    int $i11 = Cnt + 23;
                    MethodAttr = $i11 % 128;
                    int $i12 = $i11 % 2;
                    boolean equals = Statement.equals(other.next);
                    if ($i12 != 0) {
                        int length = ((Object[]) null).length;
                        return equals;
                    }
                    return equals;
                } else if ((other.next == null ? 38 : 68) != 68) {
                    int $i16 = Cnt + 57;
                    MethodAttr = $i16 % 128;
                    int $i17 = $i16 % 2;
                    return true;
                }
                return false;
            }
            int $i18 = MethodAttr + 119;
            Cnt = $i18 % 128;
            int $i19 = $i18 % 2;
            return false;
        }
        return true;
    }



    @Override
    public final int hashCode() {
        int hashCode1;
        Expression expression = this.head;
        if ((expression != null ? 1 : 0) != 0) {
            int $i1 = MethodAttr + 27;
            Cnt = $i1 % 128;
            if ($i1 % 2 == 0) {
                hashCode1 = expression.hashCode();
                ((SequenceStep) null).hashCode();
            } else {
                hashCode1 = expression.hashCode();
            }
        } else {
            hashCode1 = 0;
        }
        int hashCode2 = (hashCode1 * 31) + (this.tail != null ? this.tail.hashCode() : 0);
        int hashCode3 = (hashCode2 * 31);
        Expression expression2 = this.filter;
        int filterHash;
        if ((expression2 != null ? 10 : 8) != 10) {
            filterHash = 0;
        }
        else {
            int $i2 = Cnt + 45;
            MethodAttr = $i2 % 128;
            int $i3 = $i2 % 2;
            filterHash = expression2.hashCode();
        }
        int hashCode4 = (hashCode3 + filterHash) * 31;
        Statement Statement = this.next;
        int nextHash;
        if ((Statement != null ? 3 : 83) != 83) {
            nextHash = Statement.hashCode();
            int $i4 = Cnt + 45;
            MethodAttr = $i4 % 128;
        } else {
            int $i5 = MethodAttr + 37;
            Cnt = $i5 % 128;
            int $i6 = $i5 % 2;
            nextHash = 0;
        }
        return hashCode4 + nextHash;
    }
}
