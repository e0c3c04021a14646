/*
 * Robolectric test that compiles and runs small scripts on the ad-quality interpreter and calls
 * some of its native bridges directly, printing each result. One BridgeCall, built around a record
 * named "example" and the Registry instance, is the context for every script run and native call.
 * run tokenizes and compiles source into a Statement, then executes it in a new Scope made from
 * the arguments and Scope.getDefault(). print runs each job as a Callable and turns any exception
 * into a line with its com.ironsource frames.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.bridge.AdCallbackBridge;
import com.ironsource.adqualitysdk.sdk.bridge.Statement;
import com.ironsource.adqualitysdk.sdk.bridge.BridgeCall;
import com.ironsource.adqualitysdk.sdk.bridge.Scope;
import com.ironsource.adqualitysdk.sdk.bridge.ScriptCompiler;
import com.ironsource.adqualitysdk.sdk.bridge.Tokenizer;
import com.ironsource.adqualitysdk.sdk.bridge.FunctionDef;
import com.ironsource.adqualitysdk.sdk.bridge.LogCommand;
import com.ironsource.adqualitysdk.sdk.bridge.PlayerBridge;
import com.ironsource.adqualitysdk.sdk.bridge.Record;
import com.ironsource.adqualitysdk.sdk.bridge.Registry;
import com.ironsource.adqualitysdk.sdk.bridge.SafeTask;
import com.ironsource.adqualitysdk.sdk.bridge.TaskInfo;
import com.quaravex.setup.ringtone.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Plays a connector's scripts on the ad-quality interpreter and its natives and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AdQualityScriptExample {
    /**
     * Every job shares this field, and it is also passed into scripts as the bridge argument,
     * which is how the second job looks up a native by name.
     */
    private final BridgeCall call = new BridgeCall(null, null, null,
            new TaskInfo(new Record("example", null, false, new JSONObject()), null), Registry.getInstance());

    @Test
    public void run() {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // With n = 5, the first script writes at out[5]. Both tests hold (5 > 3 and 5 % 2 == 1),
        // so the object branch is taken, which under ordinary arithmetic gives less 4 and half
        // 2.5.
        Map<String, Object> args = new HashMap<>();
        args.put("n", 5);
        args.put("out", new JSONArray());
        args.put("bridge", call);
        print("script", () -> run("out[n] = n * n; if (n > 3 && n % 2 == 1) return {\"less\": n - 1, \"half\": n / 2.0, \"out\": out}; else return n;", args));
        print("native by name", () -> run("return bridge.AdCallbackBridge;", args));
        print("native task", () -> {
            SafeTask task = new SafeTask() {
                @Override
                public void execute() {
                    System.out.println("  task ran on the main thread");
                }
            };
            ((AdCallbackBridge) call.lookup("AdCallbackBridge")).notifyShown(call, Arrays.asList(task, 10), Scope.getDefault());
            // The task goes in with 10 in the argument list. Idling advances the main looper 10 ms
            // so anything posted within that span runs before "posted" is returned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return "posted";
        });
        print("player json", () -> {
            PlayerBridge player = new PlayerBridge();
            player.setTrackName("intro");
            player.setVolume(0.5);
            return player.toJson();
        });
        print("function definition", () -> new FunctionDef("example", "f", new JSONObject()));
        // No key named $key is among the args, so this prints how the interpreter resolves that
        // path with nothing set by the test.
        print("store path", () -> run("return $key;", args));
        print("script log", () -> LogCommand.logEvent(call, Collections.singletonList((Object) "message")));
        // This SafeTask has an empty body, so only the call's return value or its failure is
        // printed.
        print("background task", () -> ((AdCallbackBridge) call.lookup("AdCallbackBridge"))
                .notifyFailed(call, Collections.singletonList((Object) new SafeTask() {
                }), Scope.getDefault()));
    }

    /**
     * Tokenizer and compiler get the same names, "example" and "f", that the shared record and the
     * FunctionDef job use.
     */
    private Object run(String source, Map<String, Object> args) {
        Statement body = new ScriptCompiler("example", "f").compile(Tokenizer.tokenize("example", "f", source));
        return body.execute(new Scope(args, Scope.getDefault()), call).getValue();
    }

    /**
     * Only Exception is caught, so an Error thrown by a job ends the whole test.
     */
    private static void print(String job, Callable<Object> action) {
        try {
            System.out.println(job + ": " + action.call());
        } catch (Exception e) {
            StringBuilder where = new StringBuilder();
            for (StackTraceElement at : e.getStackTrace()) {
                if (at.getClassName().startsWith("com.ironsource")) {
                    where.append(' ').append(at.getFileName()).append(':').append(at.getLineNumber());
                }
            }
            System.out.println(job + " stopped: " + e + " at" + where);
        }
    }
}
