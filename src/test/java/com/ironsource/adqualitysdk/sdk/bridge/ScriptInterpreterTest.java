/*
 * Compiles small script sources with Tokenizer and ScriptCompiler and runs them in a Scope against
 * a shared BridgeCall. The tests cover loops, branches, numeric result types, comparisons, map
 * literals and native lookups. Counter lets a script read a public field and write it back through
 * list indexing. The last tests cover AdCallbackBridge running tasks on the main looper, and
 * ObjectFilter checks on a field read by reflection.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScriptInterpreterTest {
    /**
     * Built on a TaskInfo for a record named "record" with an empty JSON object, and on the
     * Registry singleton that resolves natives by name.
     */
    private final BridgeCall call = new BridgeCall(null, null, null,
            new TaskInfo(new Record("record", null, false, new JSONObject()), null), Registry.getInstance());

    // A host object with a public field a script reads (c.left) and a slot it writes (c[0] = ...).
    public static final class Counter extends AbstractList<Object> {
        /**
         * Read by scripts as c.left; get and set at any index read and write this same value, and
         * size is fixed at 1.
         */
        public int left;

        Counter(int left) {
            this.left = left;
        }

        @Override
        public Object get(int index) {
            return left;
        }

        @Override
        public Object set(int index, Object value) {
            left = ((Number) value).intValue();
            return null;
        }

        @Override
        public int size() {
            return 1;
        }
    }

    // Compiles the source as the ScriptCompiler does for a function body and runs it as FunctionDef does.
    private Object run(String source, Object... namesAndValues) {
        Map<String, Object> args = new HashMap<>();
        // Arguments are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            args.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        Statement body = new ScriptCompiler("tag", "test").compile(Tokenizer.tokenize("tag", "test", source));
        // Runs the body with the named values in a new Scope built on Scope.getDefault(), then
        // unwraps the returned value.
        return body.execute(new Scope(args, Scope.getDefault()), call).getValue();
    }

    @Test
    public void runsAProgramWithLoopBranchesBreakAndContinue() {
        Counter c = new Counter(6);
        // Counting down from 6, with continue still running the update: 6 and 4 are even and above
        // 2, so they store 60 and 40. 5 and 3 store 2 and 1 by integer division, and 2 is not
        // above 2, so it stores 1. At 1 the loop breaks, leaving left at 1 and slots 0 and 1 null.
        Object out = run("for (; c.left > 0; c[0] = c.left - 1) {"
                + "  if (c.left % 2 == 0 && c.left > 2) { out[c.left] = c.left * 10; continue; }"
                + "  if (c.left == 1) break;"
                + "  out[c.left] = c.left / 2;"
                + "}"
                + "return out;", "c", c, "out", new JSONArray());
        assertEquals("[null,null,1,1,40,2,60]", out.toString());
        assertEquals(1, c.left);
        // A return inside the loop ends the whole run: counting down from 5, it returns 300 when
        // left reaches 3.
        assertEquals(300, run("for (; c.left > 0; c[0] = c.left - 1) { if (c.left == 3) return c.left * 100; } return 0;", "c", new Counter(5)));
    }

    @Test
    public void operatorsKeepIntLongOrDouble() {
        // Results keep the widest operand type: int times int stays int, a long operand gives
        // long, a double gives double, and int division truncates 7/2 to 3.
        assertEquals(12, run("return a * b;", "a", 3, "b", 4));
        assertEquals(12L, run("return a * b;", "a", 3L, "b", 4));
        assertEquals(3, run("return 7 / 2;"));
        assertEquals(3.5, run("return a / 2;", "a", 7.0));
        // Remainder follows Java's sign rule, so -7 % 3 is -1, and int subtraction wraps, so
        // MIN_VALUE - 1 is MAX_VALUE.
        assertEquals(-1, run("return a % 3;", "a", -7));
        assertEquals(1L, run("return a % 3;", "a", 7L));
        assertEquals(0.5, run("return a - b;", "a", 1.5, "b", 1));
        assertEquals(Integer.MAX_VALUE, run("return a - 1;", "a", Integer.MIN_VALUE));
    }

    @Test
    public void ifElseTakesEitherBranchOnComparisons() {
        // Both tests must hold: 2 >= 2 with name x takes the first branch, 1 >= 2 fails, and 3 >=
        // 2.5 passes but name y does not.
        String source = "if (a >= b && name == \"x\") return \"first\"; else return \"second\";";
        assertEquals("first", run(source, "a", 2, "b", 2, "name", "x"));
        assertEquals("second", run(source, "a", 1, "b", 2, "name", "x"));
        assertEquals("second", run(source, "a", 3, "b", 2.5, "name", "y"));
        // A long and an int compare by numeric value.
        assertEquals("less", run("if (a < b) return \"less\"; else return \"not\";", "a", 1L, "b", 2));
        JSONObject same = new JSONObject();
        // == on objects compares identity: the same JSONObject is equal to itself, but a new empty
        // one is not.
        assertEquals(true, run("return o == p;", "o", same, "p", same));
        assertEquals(false, run("return o == p;", "o", same, "p", new JSONObject()));
    }

    @Test
    public void mapLiteralFieldsAndNativesByName() throws Exception {
        // Map keys may be quoted or bare, and values are evaluated, so n holds 4 * 2 = 8.
        JSONObject map = (JSONObject) run("return {\"n\": a * 2, s: \"t\"};", "a", 4);
        assertEquals(8, map.get("n"));
        assertEquals("t", map.get("s"));
        // Reading a native's name as a field of a BridgeCall returns that native.
        assertTrue(run("return bridge.AdCallbackBridge;", "bridge", call) instanceof AdCallbackBridge);
    }

    @Test
    public void nativesRunTasksOnTheMainThread() {
        AdCallbackBridge natives = (AdCallbackBridge) call.lookup("AdCallbackBridge");
        List<String> ran = new ArrayList<>();
        // notifyClosed runs its task at once; notifyShown with 100 runs it only after the main
        // looper advances 100 ms.
        natives.notifyClosed(call, Arrays.asList((Object) task(ran, "now")), Scope.getDefault());
        natives.notifyShown(call, Arrays.asList(task(ran, "later"), 100), Scope.getDefault());
        assertEquals(Arrays.asList("now"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("now", "later"), ran);
    }

    private static SafeTask task(List<String> ran, String name) {
        return new SafeTask() {
            @Override
            public void execute() {
                ran.add(name);
            }
        };
    }

    @Test
    public void hookFilterTestsTheReflectedValue() throws Exception {
        ReflectiveValue<Integer> value = new ReflectiveValue<>(Counter.class.getField("left"), new Counter(4), null);
        List<Object> args = new ArrayList<>();
        assertEquals(Integer.valueOf(4), value.getValue());
        // exactType matches the field's declared type int, which is not a subclass of Number,
        // while instanceOf checks the boxed Integer value.
        assertTrue(new ObjectFilter.Builder().exactType(int.class).build().matches(value, Scope.getDefault(), call, args));
        assertFalse(new ObjectFilter.Builder().subclassOf(Number.class).build().matches(value, Scope.getDefault(), call, args));
        assertTrue(new ObjectFilter.Builder().instanceOf(Integer.class).build().matches(value, Scope.getDefault(), call, args));
    }
}
