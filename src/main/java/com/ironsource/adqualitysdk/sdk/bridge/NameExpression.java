package com.ironsource.adqualitysdk.sdk.bridge;

public final class NameExpression
extends Expression {
    private static int counter = 0;
    private static int seed = 1;
    private static char[] cipherTable = {};
    private String name;

    public NameExpression(String name, ParseContext context2) {
        super(context2);
        this.name = StringCodec.urlDecode(name);
    }

    public final String getName() {
        int n = seed;
        int n2 = n + 47;
        counter = n2 % 128;
        String string = this.name;
        int n4 = n + 95;
        counter = n4 % 128;
        return string;
    }

    @Override
    public final Variant resolve(Environment environment2, BridgeCall bridgeCall) {
        try {
            return new Variant(environment2.lookup(this.getName()));
        }
        catch (Exception exception) {
            FunctionDef functionDef = bridgeCall.findFunction(this.getName());
            if (functionDef != null) {
                Variant variant = new Variant(functionDef);
                int n = counter + 77;
                seed = n % 128;
                return variant;
            }
            SdkLogger.logError(bridgeCall.getTag(), String.valueOf(NameExpression.decodeString("", new int[0], false).intern()) + this + this.describe(), exception);
            return new Variant(null);
        }
    }

    @Override
    public final String toString() {
        int n = seed + 51;
        counter = n % 128;
        String rval = this.getName();
        int n3 = seed + 111;
        counter = n3 % 128;
        if (n3 % 2 != 0) {
            ((NameExpression) null).superHashCode();
            return rval;
        }
        return rval;
    }

    @Override
    public final boolean equals(Object object) {
        int n = seed + 105;
        counter = n % 128;
        if (n % 2 != 0) {
            ((NameExpression) null).superHashCode();
        }
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        int n2 = counter + 11;
        seed = n2 % 128;
        if (n2 % 2 == 0) {
            ((NameExpression) null).superHashCode();
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        return this.name.equals(((NameExpression) object).name);
    }

    @Override
    public final int hashCode() {
        int n = seed;
        int n2 = n + 121;
        counter = n2 % 128;
        String string = this.name;
        if (string == null) {
            n += 125;
            counter = n % 128;
            if (n % 2 != 0) {
                int n4 = 46 / 0;
            }
            return 0;
        }
        return string.hashCode();
    }

    // Decodes an encoded string literal from the cipher table
    private static String decodeString(String string, int[] arrn, boolean bl) {
        try {
            String string2;
            byte[] byArray = string != null ? string.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState.lock) {
                int n = arrn[0];
                int n2 = arrn[1];
                int n3 = arrn[2];
                int n4 = arrn[3];
                char[] cArray = new char[n2];
                System.arraycopy(cipherTable, n, cArray, 0, n2);
                if (byArray != null) {
                    char[] cArray2 = new char[n2];
                    DecodeState.counter = 0;
                    char c = '\u0000';
                    while (DecodeState.counter < n2) {
                        cArray2[DecodeState.counter] = byArray[DecodeState.counter] != 1 ? (char)((cArray[DecodeState.counter] << 1) - c) : (char)((cArray[DecodeState.counter] << 1) + 1 - c);
                        c = cArray2[DecodeState.counter];
                        ++DecodeState.counter;
                    }
                    cArray = cArray2;
                }
                if (n4 > 0) {
                    char[] cArray3 = new char[n2];
                    System.arraycopy(cArray, 0, cArray3, 0, n2);
                    System.arraycopy(cArray3, 0, cArray, n2 - n4, n4);
                    System.arraycopy(cArray3, n4, cArray, 0, n2 - n4);
                }
                if (bl) {
                    char[] cArray4 = new char[n2];
                    DecodeState.counter = 0;
                    while (DecodeState.counter < n2) {
                        cArray4[DecodeState.counter] = cArray[n2 - DecodeState.counter - 1];
                        ++DecodeState.counter;
                    }
                    cArray = cArray4;
                }
                if (n3 > 0) {
                    DecodeState.counter = 0;
                    while (DecodeState.counter < n2) {
                        cArray[DecodeState.counter] = (char)(cArray[DecodeState.counter] - arrn[2]);
                        ++DecodeState.counter;
                    }
                }
                string2 = new String(cArray);
            }
            return string2;
        }
        catch (Throwable throwable) {
            throw NameExpression.sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
