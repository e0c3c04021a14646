package com.ironsource.adqualitysdk.sdk.bridge;

public final class DivisionOperator extends ArithmeticOperatorBase {
    private static int operationCounter = 1;
    private static int operationIndex;
    private static char[] charTable = new char[]{'\u0017'};

    public DivisionOperator(Expression left, Expression right, ParseContext context2) {
        super(left, right, context2);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int counter = operationCounter;
        int next = counter + 27;
        operationIndex = next % 128;
        if ((!(left instanceof Double) ? 35 : 59) != 59) {
            counter += 63;
            operationIndex = counter % 128;
            if ((counter % 2 != 0 ? 0 : 1) != 1) {
                boolean rightIsDouble = right instanceof Double;
                ((DivisionOperator) null).superHashCode();
                if (rightIsDouble) {
                    return left.doubleValue() / right.doubleValue();
                }
            } else if (right instanceof Double) {
                return left.doubleValue() / right.doubleValue();
            }
            if ((!(left instanceof Long) ? 34 : 41) != 41 && !(right instanceof Long)) {
                return left.intValue() / right.intValue();
            }
            return left.longValue() / right.longValue();
        }
        return left.doubleValue() / right.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int next = operationCounter + 121;
        operationIndex = next % 128;

        int[] numsList = new int[] {0, 1, 0, 0};
        String symbol = decodeChars("\u0001", numsList, true).intern();

        int after = operationCounter + 5;
        operationIndex = after % 128;

        return symbol;
    }

    // Decodes an obfuscated string constant.
    private static String decodeChars(String str, int[] keys, boolean flag) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes("ISO-8859-1") : str);
            String decodedString;
            synchronized (DecodeState2.lock) {
                int startIndex = keys[0];
                int length = keys[1];
                int offset = keys[2];
                int shift = keys[3];
                char[] table = charTable;
                char[] result = new char[length];
                System.arraycopy(table, startIndex, result, 0, length);
                if (bytes != null) {
                    char[] temp = new char[length];
                    DecodeState2.index = 0;
                    char prevDelta = '\0';
                    while (DecodeState2.index < length) {
                        if (bytes[DecodeState2.index] == 1) {
                            temp[DecodeState2.index] = (char) ((result[DecodeState2.index] << 1) + 1 - prevDelta);
                        } else {
                            temp[DecodeState2.index] = (char) ((result[DecodeState2.index] << 1) - prevDelta);
                        }
                        prevDelta = temp[DecodeState2.index];
                        DecodeState2.index++;
                    }

                    result = temp;
                }

                if (shift > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    int rotateIndex = length - shift;
                    System.arraycopy(temp, 0, result, rotateIndex, shift);
                    System.arraycopy(temp, shift, result, 0, rotateIndex);
                }

                if (flag) {
                    char[] temp = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        temp[DecodeState2.index] = result[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }

                    result = temp;
                }

                if (offset > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        result[DecodeState2.index] = (char) (result[DecodeState2.index] - keys[2]);
                        DecodeState2.index++;
                    }
                }

                decodedString = new String(result);
            }
            return decodedString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
