/*
 * Defines a script function from a JSON spec: the constructor reads an array of parameter names
 * and a source string, then tokenizes the source and compiles it into a Statement body. Compile
 * failures are logged and leave the body null. evaluate binds the call's argument values to the
 * parameter names in a new Scope, runs the body with the bridge call, and returns the resulting
 * Variant. Argument binding requires exactly one value per declared name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FunctionDef {
    /**
     * Compiled body, or null when tokenizing or compiling threw in the constructor; evaluate
     * checks it before running.
     */
    private Statement mBody;
    /**
     * Parameter names in declaration order: the name at position i receives argument value i in
     * bindArguments.
     */
    private String[] mArgNames;
    private String mName;

    public final String getName() {
        int i = sIndex + 5;
        sCounter = i % 128;
        String name = mName;
        if (i % 2 == 0) {
            ((FunctionDef) null).superHashCode();
        }
        int i2 = sIndex + 117;
        sCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return name;
        }
        int length = ((Object[]) null).length;
        return name;
    }

    public FunctionDef(String tag, String name, JSONObject json) {
        // Only the stored name is unescaped; the tokenizer and compiler below still receive the
        // raw name argument.
        mName = StringCodec.unescape(name);
        List list = JsonUtils.toList(json.optJSONArray(decode("", new int[]{}, true).intern()), new StringMapper());
        // The list is copied into an array sized to it, so mArgNames always has exactly as many
        // slots as the JSON array had entries.
        mArgNames = new String[list.size()];
        list.toArray(mArgNames);
        // Catching Throwable lets construction finish even when the source is malformed; the
        // failure is logged with this function's name and mBody stays null.
        try {
            List<Token> tokens = Tokenizer.tokenize(tag, name, json.optString(decode("", new int[]{}, true).intern()));
            this.mBody = new ScriptCompiler(tag, name).compile(tokens);
        } catch (Throwable th) {
            SdkLogger.logError(tag, new StringBuilder().append(decode("", new int[]{}, true).intern()).append(mName).toString(), th);
        }
    }

    public final Variant evaluate(Scope environment, BridgeCall bridgeCall, List<Object> args) {
        // The child scope's parent is the caller environment's parent, not the environment itself.
        // When the argument count does not match, bindArguments returns null and that null map is
        // what Scope receives.
        Scope scope = new Scope(bindArguments(bridgeCall, args, Arrays.asList(mArgNames)), environment.getParent());
        Statement body = mBody;
        // A function whose body failed to compile logs its name and returns null, so callers must
        // accept a null Variant.
        if (body == null) {
            SdkLogger.logError(bridgeCall.getTag(), new StringBuilder().append(decode("", new int[]{}, false).intern()).append(mName).append(decode("", new int[]{}, false).intern()).toString(), null);
            int i2 = sIndex + 15;
            sCounter = i2 % 128;
            return null;
        }
        int i = sCounter + 11;
        sIndex = i % 128;
        // The body's Variant is returned as is, including any return or break flags it carries.
        Variant result = body.execute(scope, bridgeCall);
        int i4 = sCounter + 85;
        sIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 20 / 0;
            return result;
        }
        return result;
    }

    /**
     * Pairs values with names by position. For example, names [a, b] with values [1, 2] give {a=1,
     * b=2}. Names [a, b] with three values log the name count 2 and value count 3 and return null.
     * A duplicate name keeps the later value, because HashMap.put overwrites.
     */
    private Map<String, Object> bindArguments(BridgeCall bridgeCall, List<Object> values, List<String> names) {
        int i = sIndex + 43;
        sCounter = i % 128;
        boolean sizesMatch;
        if (i % 2 != 0) {
            sizesMatch = values.size() == names.size();
        } else {
            int valueCount = values.size();
            int nameCount = names.size();
            int i2 = 29 / 0;
            sizesMatch = valueCount == nameCount;
        }
        if (!sizesMatch) {
            SdkLogger.logError(bridgeCall.getTag(), new StringBuilder().append(mName).append(decode("", new int[]{}, true).intern()).append(names.size()).append(decode("", new int[]{}, true).intern()).append(values.size()).toString(), null);
            return null;
        }
        Map<String, Object> arguments = new HashMap<>();
        int index = 0;
        // The loop is bounded by the value count, which at this point equals the name count.
        while (index < values.size()) {
            arguments.put(names.get(index), values.get(index));
            index++;
            int i4 = sIndex + 67;
            sCounter = i4 % 128;
        }
        return arguments;
    }

    /**
     * Character table that decode slices its input from.
     */
    private static char[] sChars = {};
    private static int sIndex = 0;
    private static int sCounter = 1;

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(String str, int[] iArr, boolean z) {
        // Copies iArr[1] chars starting at iArr[0] from sChars. When byte flags are given, each
        // output char becomes twice the input char, plus the flag bit, minus the previous output
        // char. The result is then rotated by iArr[3] positions, reversed when z is set, and every
        // char is lowered by iArr[2].
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String decoded;
            // DecodeState.index is a shared static loop counter, so the whole transform runs under
            // DecodeState.lock to keep concurrent calls from corrupting each other's position.
            synchronized (DecodeState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] chars = FunctionDef.sChars;
                char[] cArr = new char[i2];
                System.arraycopy(chars, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    DecodeState.index = 0;
                    char c2 = 0;
                    while (DecodeState.index < i2) {
                        if (bytes[DecodeState.index] == 1) {
                            cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) + 1 - c2);
                        } else {
                            cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) - c2);
                        }
                        c2 = cArr2[DecodeState.index];
                        DecodeState.index++;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr4[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    cArr = cArr4;
                }
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                decoded = new String(cArr);
            }
            return decoded;
        } catch (Throwable th) {
            // Rethrows checked exceptions, such as an unsupported encoding from getBytes, without
            // declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Casting to the inferred type parameter T means the compiler treats the throw as unchecked.
     * The declared RuntimeException return type lets callers write "throw sneakyThrow(th)" to
     * satisfy definite-return rules.
     */
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        //noinspection unchecked
        throw (T) e;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
