package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class ValueComparator extends ValueComparatorBase
{
    private static int compareCounter;
    private static int compareIndex = 1;
    private static char separatorChar = '\u0001';
    private static char[] paddingChars = {'='};

    public ValueComparator(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    final boolean isZeroValue(int number) {
        if ((number == 0 ? 1 : 0) != 1) {
            return false;
        }
        int counter = compareCounter;
        int next = counter + 43;
        compareIndex = next % 128;
        int nextAgain = counter + 77;
        compareIndex = nextAgain % 128;
        if ((nextAgain % 2 == 0 ? 38 : 41) != 41) {
            ((ValueComparator) null).superHashCode();
            return true;
        }
        return true;
    }

    @Override
    final boolean isEqualString(String a, String b) {
        int next = compareCounter + 19;
        compareIndex = next % 128;
        boolean bool;
        if ((next % 2 == 0 ? 37 : 9) != 9) {
            bool = a.equals(b);
            int length = ((Object[]) null).length;
        } else {
            bool = a.equals(b);
        }
        int after = compareCounter + 115;
        compareIndex = after % 128;
        if ((after % 2 == 0 ? 23 : 98) != 23) {
            return bool;
        }
        int trap = 4 / 0;
        return bool;
    }

    @Override
    final boolean isSameReference(Object a, Object b) {
        int next = compareIndex + 5;
        compareCounter = next % 128;
        int branch = next % 2 != 0 ? 10 : 15;
        boolean bool = false;
        if (branch != 10) {
            if ((a == b ? 15 : 36) != 15) {
                return bool;
            }
        } else {
            ((ValueComparator) null).superHashCode();
            if (a != b) {
                return bool;
            }
        }
        int after = compareCounter + 55;
        compareIndex = after % 128;
        if (after % 2 != 0) {
            bool = true;
        }
        return bool;
    }

    @Override
    public final String getLabel() {
        int next = compareIndex + 71;
        compareCounter = next % 128;
        int size = 2 - Color.alpha(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int key = 93 - ((zoomControlsTimeout < 0L) ? -1 : ((zoomControlsTimeout == 0L) ? 0 : 1));

        String label = decodeString(size, "\u0099\u0099", (byte) key).intern();
        int after = compareCounter + 57;
        compareIndex = after % 128;
        return label;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int size, String str, byte key) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String decodedString;
        synchronized (DecodeBuffer.lock) {
            char[] table = paddingChars;
            char width = separatorChar;
            char[] decoded = new char[size];
            char fx;
            char fy;
            if (size % 2 != 0) {
                --size;
                decoded[size] = (char) (chars[size] - key);
            }
            if (size > 1) {
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < size) {
                    DecodeBuffer.first = chars[DecodeBuffer.index];
                    DecodeBuffer.second = chars[DecodeBuffer.index + 1];
                    if (DecodeBuffer.first == DecodeBuffer.second) {
                        decoded[DecodeBuffer.index] = (char) (DecodeBuffer.first - key);
                        decoded[DecodeBuffer.index + 1] = (char) (DecodeBuffer.second - key);
                    } else {
                        DecodeBuffer.firstRow = DecodeBuffer.first / width;
                        DecodeBuffer.firstCol = DecodeBuffer.first % width;
                        DecodeBuffer.secondRow = DecodeBuffer.second / width;
                        DecodeBuffer.secondCol = DecodeBuffer.second % width;
                        if (DecodeBuffer.firstCol == DecodeBuffer.secondCol) {
                            DecodeBuffer.firstRow = (DecodeBuffer.firstRow + width - 1) % width;
                            DecodeBuffer.secondRow = (DecodeBuffer.secondRow + width - 1) % width;
                            fx = table[DecodeBuffer.firstRow * width + DecodeBuffer.firstCol];
                            fy = table[DecodeBuffer.secondRow * width + DecodeBuffer.secondCol];
                            decoded[DecodeBuffer.index] = fx;
                            decoded[DecodeBuffer.index + 1] = fy;
                        } else if (DecodeBuffer.firstRow == DecodeBuffer.secondRow) {
                            DecodeBuffer.firstCol = (DecodeBuffer.firstCol + width - 1) % width;
                            DecodeBuffer.secondCol = (DecodeBuffer.secondCol + width - 1) % width;
                            fx = table[DecodeBuffer.firstRow * width + DecodeBuffer.firstCol];
                            fy = table[DecodeBuffer.secondRow * width + DecodeBuffer.secondCol];
                            decoded[DecodeBuffer.index] = fx;
                            decoded[DecodeBuffer.index + 1] = fy;
                        } else {
                            fx = table[DecodeBuffer.firstRow * width + DecodeBuffer.secondCol];
                            fy = table[DecodeBuffer.secondRow * width + DecodeBuffer.firstCol];
                            decoded[DecodeBuffer.index] = fx;
                            decoded[DecodeBuffer.index + 1] = fy;
                        }
                    }
                    DecodeBuffer.index += 2;
                }
            }
            decodedString = new String(decoded);
        }

        return decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
