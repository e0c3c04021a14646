/*
 * Holds one connector record's script runtime: a lazy cache of compiled functions, a mutable
 * store, a params object, and the dispatcher, adapter and registry it was built with. Events
 * arrive through invoke or dispatch, which look a function up by name and evaluate it in a new
 * Scope built on Scope.getDefault(). findFunction searches the record and then each parent record,
 * caching the first match, so a record's own definition shadows an inherited one of the same name.
 * The copy constructor shares every field, so a BridgeContext and its source use the same cache,
 * store and params. lookup resolves names against the registry table first, then the fixed
 * natives.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Script runtime of one connector record: its functions (own and inherited), natives and variables.
public class BridgeCall {
    private final TaskDispatcher dispatcher;
    private final Reporter reporter;
    private final AdapterBase adapter;
    private final TaskInfo info;
    private final Registry registry;
    /**
     * Cache of resolved functions keyed by name; it is also the lock findFunction holds, so
     * lookups from several threads are serialised.
     */
    private final Map<String, FunctionDef> functions;
    /**
     * Per-run variable storage, emptied by prepare before each start.
     */
    private final Map<String, Object> store;
    private final JSONObject params;

    public BridgeCall(TaskDispatcher dispatcher, Reporter reporter, AdapterBase adapter, TaskInfo info, Registry registry) {
        this.dispatcher = dispatcher;
        this.reporter = reporter;
        this.adapter = adapter;
        this.info = info;
        this.registry = registry;
        this.functions = new HashMap<>();
        this.store = new HashMap<>();
        this.params = new JSONObject();
    }

    // Same runtime seen through another type (BridgeContext).
    BridgeCall(BridgeCall call) {
        this.dispatcher = call.dispatcher;
        this.reporter = call.reporter;
        this.adapter = call.adapter;
        this.info = call.info;
        this.registry = call.registry;
        // References are shared, not copied, so writes through either object are seen by both.
        this.functions = call.functions;
        this.store = call.store;
        this.params = call.params;
    }

    public String getTag() {
        return info.getKey();
    }

    public void prepare() {
        // The store is cleared before the EventBridge starts, so values left by an earlier run
        // cannot leak into the new one.
        store.clear();
        new EventBridge(this, false, false, null).start((android.app.Application) getContext().getApplicationContext());
    }

    public void dispatch(String event, List<Object> args) {
        // An event with no matching function is ignored and nothing runs.
        FunctionDef function = findFunction(event);
        if (function != null) {
            // Each dispatch gets its own Scope built on the default, so one event's local names do
            // not carry over to the next.
            function.evaluate(new Scope(Scope.getDefault()), this, args);
        }
    }

    public TaskInfo getInfo() {
        return info;
    }

    public TaskDispatcher getDispatcher() {
        return dispatcher;
    }

    public android.content.Context getContext() {
        return dispatcher.getContext();
    }

    public JSONObject getParams() {
        return params;
    }

    /**
     * Returns the same dispatcher as getDispatcher.
     */
    public TaskDispatcher getDevice() {
        return dispatcher;
    }

    public FunctionDef findFunction(String name) {
        // Holding the lock across check, search and put means that once a name is resolved, every
        // later call gets the same FunctionDef instance.
        synchronized (functions) {
            // Only hits are cached; a name found in no record is searched again through the whole
            // parent chain on every call.
            if (functions.containsKey(name)) {
                return functions.get(name);
            }
            // Example: if this record lacks "onLoad" but its parent defines it, the parent's JSON
            // is compiled under this call's tag and cached, so later calls skip the walk.
            for (TaskInfo i = info; i != null; i = i.getParent()) {
                JSONObject all = i.getRecord().getFunctions();
                JSONObject json = all != null ? all.optJSONObject(name) : null;
                if (json != null) {
                    FunctionDef function = new FunctionDef(getTag(), name, json);
                    functions.put(name, function);
                    return function;
                }
            }
            return null;
        }
    }

    public Object lookup(String name) {
        Object value = registry.getTable().get(name);
        // Registry entries shadow natives of the same name; a name found in neither yields null.
        return value != null ? value : NATIVES.get(name);
    }

    // A network class the connector's binding admits by name.
    public Class findClass(String name) throws java.io.UnsupportedEncodingException {
        return adapter.lookupClass(name);
    }

    // The native command modules scripts reach by name.
    private static final Map<String, Object> NATIVES = new HashMap<>();

    static {
        NATIVES.put("AdCallbackBridge", new AdCallbackBridge());
        NATIVES.put("LogCommand", new LogCommand());
        NATIVES.put("SdkInfoBridge", new SdkInfoBridge());
        NATIVES.put("ListenerBridge", new ListenerBridge());
    }

    public Map<String, Object> getStore() {
        return store;
    }

    public void invoke(String event, JSONObject data) {
        // The JSON object becomes the single element of a mutable argument list.
        dispatch(event, new ArrayList<Object>(Collections.singletonList(data)));
    }

    public void post(SafeTask task) {
        // The task is handed to ThreadUtils.postToMain rather than run on the calling thread.
        ThreadUtils.postToMain(task);
    }
}
