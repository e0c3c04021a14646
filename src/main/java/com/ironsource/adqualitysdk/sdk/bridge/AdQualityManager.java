package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class coordinates the SDK initialization flow:
 * it loads all connectors, keeps their results and properties,
 * forwards events to them and removes unsupported ones.
 */
public final class AdQualityManager {
    private List<TaskDispatcher> connectors;
    private List<AdapterSpec> pendingItems;
    private Map<String, JSONObject> results;
    private Map<String, String> properties;
    private AdQualityService service;
    private AdEventDispatcher eventDispatcher;
    private Reporter reporter;
    private Scope scope;
    Map<String, Connector> connectorMap;
    TaskRegistry taskRegistry;
    String appKey;
    boolean initFailed;

    private boolean initialized = false;

    private ISAdQualityInitListener initListener;
    private static long xorKey = -4862398375457279700L;
    private static long taskLogKey = 2621868738997090939L;
    private static int[] seedKeys = {};
    private static char[] pairTable = {};
    private static char pairWidth = '\u0003';
    private static char[] textTable = {};

    public AdQualityManager(AdQualityService service, EventReporter eventReporter, String appKey,
                            TaskRegistry taskRegistry, ISAdQualityInitListener initListener) {
        this.connectors = new CopyOnWriteArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.results = new ConcurrentHashMap<>();
        this.properties = new HashMap<>();
        this.reporter = new Reporter();
        this.scope = Scope.getDefault();
        this.connectorMap = new HashMap<>();
        this.initFailed = false;
        this.service = service;
        eventDispatcher = new AdEventDispatcher(ThreadUtils.getBackgroundHandler(), eventReporter);
        ErrorLogger.register(eventDispatcher);
        final AdQualityManager manager = this;
        eventDispatcher.addListener(new AdEventListener() {
            @Override
            public JSONObject onEvent(String name, JSONObject json) {
                if (name.equals(decodeWith(8 - (android.os.Process.myTid() >> 22), "",
                        (byte) (11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern())) {
                    return manager.buildPayload();
                }
                return null;
            }
        });
        this.appKey = appKey;
        this.taskRegistry = taskRegistry;
        this.initListener = initListener;
    }

    public final synchronized void runOnce(final Context context, final Runnable callback) {
        if (initialized) {
            ThreadUtils.runOnMainThread(new SafeTask() {
                @Override
                public void execute() {
                    callback.run();
                }
            });
            return;
        }
        this.loadDefaultConnector(context, new SafeTask() {
            @Override
            public void execute() {
                ThreadUtils.runOnMainThread(new SafeTask() {
                    @Override
                    public void execute() {
                        callback.run();
                    }
                });
                start(context);
            }
        });
        initialized = true;
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        this.eventDispatcher.setListener(listener);
    }

    public final synchronized void release() {
        final AdQualityManager manager = this;
        ThreadUtils.postToBackground(new SafeTask() {
            @Override
            public void execute() {
                Iterator<TaskDispatcher> iterator = manager.copyConnectors().iterator();
                while (iterator.hasNext()) {
                    TaskDispatcher connector = iterator.next();
                    connector.start();
                }
                manager.getConnectors().clear();
                manager.connectors = null;
            }
        });
        ThreadUtils.runOnMainThread(new ClearTask(taskRegistry));
        this.taskRegistry = null;
        ThreadUtils.postToBackground(new SafeTask() {
            @Override
            public void execute() throws Exception {
                manager.scope = null;
            }
        });
    }

    public final JSONObject buildPayload() {
        try {
            return toLowerCaseJson(this.getResults());
        } catch (JSONException e) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            AdQualityLogger.warn(decodeString("", 28290 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern(),
                    decodeIntArray(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 31).intern(), e);
            return new JSONObject();
        }
    }

    public final JSONObject buildStatusJson() {
        JSONObject status = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            Iterator<String> keys = new HashSet<>(this.getProperties().keySet()).iterator();

            while (keys.hasNext()) {
                String key = keys.next();
                payload.put(key, this.getProperties().get(key));
            }

            status.put(decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 57991).intern(), payload);
        } catch (JSONException e) {
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            AdQualityLogger.warn(decodeString("", 28290 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)).intern(),
                    decodeString("", 30059 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), e);
        }

        return status;
    }

    private void loadDefaultConnector(final Context context, final SafeTask task) {
        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public void execute() {
                final AdapterSpec spec = ConnectorFactory.defaultSpec();
                final String name = ConnectorFactory.defaultName();
                final String key = name.toLowerCase();
                taskRegistry.addTask(key);
                ThreadUtils.postToBackground(new SafeTask() {
                    @Override
                    public void execute() {
                        AdQualityLogger.appDebug(decodeTaskString("", 51383 - View.MeasureSpec.getSize(0)).intern(),
                                new StringBuilder()
                                .append(decodeTaskString("", 28978 - TextUtils.lastIndexOf("", '0', 0)).intern())
                                .append(key).toString());
                        try {
                            loadItem(context, name, key, spec, task);
                        } catch (Throwable e) {
                            ThreadUtils.runOnMainThread(new FailureTask(taskRegistry, key, ConnectorEvent.Failure.EXCEPTION));
                            getProperties().put(name, ErrorLogger.format(e).toString());
                            ErrorLogger.log(decodeTaskString("", 51383 - KeyEvent.getDeadChar(0, 0)).intern(),
                                    new StringBuilder()
                                    .append(decodeTaskString("", ExpandableListView.getPackedPositionChild(0L) + 9860).intern())
                                    .append(key).toString(), e, true, true, true);
                        }
                    }
                });
            }
        });
    }

    final void start(final Context context) {
        AdQualityLogger.appInfo(decodeString("", Color.alpha(0) + 38629).intern(),
                new StringBuilder()
                .append(decodeIntArray(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern())
                .append(IronSourceAdQuality.getSDKVersion())
                .append(decodeIntArray(new int[]{}, Color.alpha(0) + 15).intern()).toString());
        ThreadUtils.postDelayedToBackground(new SafeTask() {
            @Override
            public void execute() {
                ThreadUtils.postToBackground(new InitCheckTask(AdQualityManager.this));
            }
        }, ServiceLocator.getInstance().getDelay());
        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public void execute() {
                connectorMap = ServiceLocator.getInstance().getConnectorMap();
                processNext(context, ConnectorFactory.connectorNames(), new SafeTask() {
                    @Override
                    public void execute() {
                        if (isEnabled()) {
                            notifyInitResult();
                        }
                    }
                });
                ServiceLocator.getInstance().schedule(new TimeTask() {
                    @Override
                    public void execute() throws UnsupportedEncodingException {
                        connectorMap = ServiceLocator.getInstance().getConnectorMap();
                        AdQualityLogger.appDebug(decodeText(null, new int[]{}, true).intern(),
                                decodeText("", new int[]{}, false).intern());
                        removeUnsupported();
                    }
                });
            }
        });
    }

    final void processNext(final Context context, final List<String> names, final Runnable runnable) {
        while (names != null) {
            if (names.size() <= 0) {
                runnable.run();
                return;
            }

            final String name = names.remove(0);
            if (!ConnectorFactory.isValid(name)) {
                continue;
            }

            final List<AdapterSpec> specs = ConnectorFactory.specsFor(name);
            final String key = getFirstValue(specs);
            if (key != null) {
                this.taskRegistry.addTask(key);
                ThreadUtils.postToMain(new SafeTask() {
                    @Override
                    public void execute() {
                        if (ServiceLocator.getInstance().isAllowed(key, appKey)) {
                            loadAdList(context, name, key, specs, new SafeTask() {
                                @Override
                                public void execute() {
                                    if (isEnabled()) {
                                        ThreadUtils.postDelayedToMain(new SafeTask() {
                                            @Override
                                            public void execute() {
                                                processNext(context, names, runnable);
                                            }
                                        }, ServiceLocator.getInstance().getTimeout());
                                    }
                                }
                            });
                            return;
                        }
                        JSONObject result = new JSONObject();
                        putStatus(key, result);
                        getResults().put(key, result);
                        ThreadUtils.postDelayedToMain(new SafeTask() {
                            @Override
                            public void execute() {
                                processNext(context, names, runnable);
                            }
                        }, ServiceLocator.getInstance().getTimeout());
                    }
                });
                if (this.isEnabled()) {
                    return;
                }
            }

            this.processNext(context, names, runnable);
            return;
        }
        runnable.run();
    }

    private void putStatus(String key, JSONObject status) {
        ThreadUtils.runOnMainThread(new StatusTask(taskRegistry, key, ConnectorEvent.Status.SKIPPED));
        if (status != null) {
            try {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                status.put(decodeString("",
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 49032).intern(), true);
            } catch (JSONException e) {
            }
        }
    }

    private static String getFirstValue(List<AdapterSpec> list) {
        if (list != null && !list.isEmpty()) {
            if (list.get(0) != null) {
                return list.get(0).getName();
            }
        }

        return null;
    }

    private void loadAdList(final Context context, final String name, final String key,
                            final List<AdapterSpec> specs, final SafeTask task) {
        ThreadUtils.postToBackground(new SafeTask() {
            @Override
            public void execute() {
                loadAll(context, name, key, specs, task);
            }
        });
    }

    private void markError(final TaskDispatcher connector, String key) {
        String sessionId = connector.getSessionId();
        ThreadUtils.runOnMainThread(new StatusTask(taskRegistry, sessionId, ConnectorEvent.Status.REJECTED));
        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public void execute() {
                connector.start();
            }
        });
    }

    final void loadAll(Context context, String name, String key, List<AdapterSpec> specs, SafeTask task) {
        for (AdapterSpec adapterSpec : specs) {
            loadItem(context, name, key, adapterSpec, task);
        }
    }

    private void loadItem(final Context context, final String name, final String key, final AdapterSpec spec,
                          final SafeTask task) {
        final AdInfoSource.AdInfo info = spec.getInfo();
        final AdapterBase adapter = spec.getAdapter();
        this.putConfig(key, adapter);

        ThreadUtils.runOnMainThread(new StatusTask(taskRegistry, key, ConnectorEvent.Status.LOADING));
        final AtomicBoolean loaded = new AtomicBoolean();
        final String token = this.service.fetchToken(info, new LoadCallback() {
            @Override
            public void onLoaded(String sessionId) {
                if (!loaded.compareAndSet(false, true)) {
                    return;
                }
                TaskDispatcher connector = createConnector(context, sessionId, adapter);
                loadConnector(context, name, key, spec, connector, false, adapter, task);
            }
        });

        ThreadUtils.postDelayedToBackground(new SafeTask() {
            @Override
            public void execute() {
                if (!loaded.compareAndSet(false, true)) {
                    return;
                }
                TaskDispatcher connector = createConnector(context, token, adapter);
                loadConnector(context, name, key, spec, connector, true, adapter, task);
            }
        }, getRetryDelay());
    }

    final TaskDispatcher createConnector(Context context, String sessionId, AdapterBase adapter) {
        if (sessionId != null) {
            Repository repository = new Repository(sessionId, this.scope);
            TaskDispatcher connector = new TaskDispatcher(context, repository, this.eventDispatcher, this.reporter, adapter);
            connector.refresh();
            return connector;
        } else {
            return null;
        }
    }

    final void loadConnector(final Context context, final String name, final String key, final AdapterSpec spec,
                             final TaskDispatcher connector, final boolean delayed, final AdapterBase adapter,
                             final SafeTask task) {
        ThreadUtils.postToBackground(new SafeTask() {
            @Override
            public void execute() {
                if (connector != null) {
                    if (isSdkSupported(connector)) {
                        getConnectors().add(connector);
                    } else {
                        markError(connector, key);
                    }
                }
                task.run();
            }
        });
    }

    private static JSONObject buildConnectorJson(TaskDispatcher connector) {
        JSONObject json = buildNameJson(connector.getPackageName());

        try {
            json.put(JsonKeys.INSTALL_ID, connector.getInstallId());
        } catch (JSONException e) {
            AdQualityLogger.warn(decodeString("", 28289 - View.resolveSize(0, 0)).intern(),
                    decodeString("", 6569 - Drawable.resolveOpacity(0, 0)).intern(), e);
        }

        return json;
    }

    static boolean matchesRange(TaskDispatcher connector, String version) {
        if (decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 6288).intern().equals(version)) {
            return true;
        }
        if (!TextUtils.isEmpty(version)) {
            if (RegexUtils.compareVersions(version, connector.getMinVersion()) >= 0) {
                if (RegexUtils.compareVersions(version, connector.getMaxVersion()) <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSdkSupported(TaskDispatcher connector) {
        String requiredVersion = connector.getMinSdkVersion();
        if (requiredVersion != null) {
            return RegexUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), requiredVersion) >= 0;
        }
        return true;
    }

    private boolean isConnected(String sdkId) {
        if (this.connectorMap.containsKey(sdkId)) {
            return this.connectorMap.get(sdkId).accepts(this.appKey);
        }

        return false;
    }

    final void removeUnsupported() {
        List<TaskDispatcher> toRemove = new ArrayList<>();
        Iterator<TaskDispatcher> connectorIterator = this.copyConnectors().iterator();
        while (connectorIterator.hasNext()) {
            TaskDispatcher connector = connectorIterator.next();
            if (isConnected(connector.getSessionId())) {
                toRemove.add(connector);
            }
        }

        Iterator<TaskDispatcher> removeIterator = toRemove.iterator();

        while (removeIterator.hasNext()) {
            final TaskDispatcher connector = removeIterator.next();
            AdQualityLogger.appInfo(decodeString("", -16748927 - Color.rgb(0, 0, 0)).intern(),
                    new StringBuilder()
                    .append(decodeString("", Color.green(0) + 36821).intern())
                    .append(connector.getDeviceId())
                    .append(decodeIntArray(new int[]{}, 10 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())
                    .toString());
            String sessionId = connector.getSessionId();
            this.putStatus(sessionId, this.getResults().get(sessionId));
            ThreadUtils.postToBackground(new SafeTask() {
                @Override
                public void execute() {
                    connector.start();
                }
            });
            this.getConnectors().remove(connector);
        }
    }

    private static long getRetryDelay() {
        if (ServiceLocator.getInstance().isOnline()) {
            return 2000L;
        }
        return 0L;
    }

    final synchronized List<TaskDispatcher> getConnectors() {
        return this.connectors;
    }

    final synchronized List<AdapterSpec> getPendingItems() {
        return this.pendingItems;
    }

    final synchronized Map<String, JSONObject> getResults() {
        return this.results;
    }

    final synchronized Map<String, String> getProperties() {
        return this.properties;
    }

    private List<TaskDispatcher> copyConnectors() {
        List<TaskDispatcher> list = this.getConnectors();
        return list != null ? new ArrayList<>(list) : new ArrayList<TaskDispatcher>();
    }

    private void putConfig(String key, AdapterBase value) {
        if (value != null) {
            String name = value.getName();
            this.getResults().put(key, buildNameJson(name));
        }
    }

    private static JSONObject buildNameJson(String value) {
        JSONObject json = new JSONObject();

        try {
            json.put(JsonKeys.NAME, value);
        } catch (JSONException e) {
            AdQualityLogger.warn(decodeString("", 28288 - TextUtils.lastIndexOf("", '0')).intern(),
                    decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6569).intern(), e);
        }

        return json;
    }

    private static JSONObject toLowerCaseJson(Map<String, JSONObject> map) throws JSONException {
        JSONObject wrapper = new JSONObject();
        JSONObject entries = new JSONObject();
        Iterator<String> keys = new HashSet<>(map.keySet()).iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject object = map.get(key);
            entries.put(key.toLowerCase(), object);
        }

        float scrollFriction = ViewConfiguration.getScrollFriction();
        wrapper.put(decodeIntArray(new int[]{205688489, -156803058},
                5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), entries);

        return wrapper;
    }

    public final void sendEvent(String eventName) {
        this.dispatchEvent(eventName, new ArrayList<>());
    }

    public final void dispatchEvent(String eventName, List<Object> params) {
        Iterator<TaskDispatcher> iterator = this.copyConnectors().iterator();
        while (iterator.hasNext()) {
            TaskDispatcher connector = iterator.next();
            connector.dispatch(eventName, params);
        }
    }

    final void onCustomMediationRevenue(JSONObject data) {
        dispatchEvent("customMediationRevenue", Collections.<Object>singletonList(data));
    }

    public final synchronized ISAdQualityInitListener getInitListener() {
        return this.initListener;
    }

    final synchronized void notifyInitResult() {
        if (this.initFailed) {
            if (!this.taskRegistry.isIdle()) {
                this.getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                        decodeString("", 29683 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
                return;
            }
        }

        this.getInitListener().adQualitySdkInitSuccess();
    }

    final synchronized boolean isEnabled() {
        return ServiceLocator.getInstance().isEnabled();
    }

    // Pairwise table decoding of an obfuscated string.
    private static String decodeWith(int length, String s, byte offset) {
        char[] buffer = s != null ? s.toCharArray() : null;

        synchronized (PairDecoder.lock) {
            char[] table = pairTable;
            char width = pairWidth;
            char[] result = new char[length];

            if (length % 2 != 0) {
                length--;
                result[length] = (char) (buffer[length] - offset);
            }

            if (length > 1) {
                for (PairDecoder.index = 0; PairDecoder.index < length; PairDecoder.index += 2) {
                    PairDecoder.first = buffer[PairDecoder.index];
                    PairDecoder.second = buffer[PairDecoder.index + 1];

                    if (PairDecoder.first == PairDecoder.second) {
                        result[PairDecoder.index] = (char) (PairDecoder.first - offset);
                        result[PairDecoder.index + 1] = (char) (PairDecoder.second - offset);
                    } else {
                        PairDecoder.row1 = PairDecoder.first / width;
                        PairDecoder.col1 = PairDecoder.first % width;
                        PairDecoder.row2 = PairDecoder.second / width;
                        PairDecoder.col2 = PairDecoder.second % width;
                        int sub1;
                        int sub2;
                        if (PairDecoder.col1 == PairDecoder.col2) {
                            PairDecoder.row1 = (PairDecoder.row1 + width - 1) % width;
                            PairDecoder.row2 = (PairDecoder.row2 + width - 1) % width;
                            sub1 = PairDecoder.row1 * width + PairDecoder.col1;
                            sub2 = PairDecoder.row2 * width + PairDecoder.col2;
                            result[PairDecoder.index] = table[sub1];
                            result[PairDecoder.index + 1] = table[sub2];
                        } else if (PairDecoder.row1 == PairDecoder.row2) {
                            PairDecoder.col1 = (PairDecoder.col1 + width - 1) % width;
                            PairDecoder.col2 = (PairDecoder.col2 + width - 1) % width;
                            sub1 = PairDecoder.row1 * width + PairDecoder.col1;
                            sub2 = PairDecoder.row2 * width + PairDecoder.col2;
                            result[PairDecoder.index] = table[sub1];
                            result[PairDecoder.index + 1] = table[sub2];
                        } else {
                            sub1 = PairDecoder.row1 * width + PairDecoder.col2;
                            sub2 = PairDecoder.row2 * width + PairDecoder.col1;
                            result[PairDecoder.index] = table[sub1];
                            result[PairDecoder.index + 1] = table[sub2];
                        }
                    }
                }
            }

            return new String(result);
        }
    }

    // Table based decoding of an obfuscated string.
    private static String decodeText(String text, int[] params, boolean reverse) throws UnsupportedEncodingException {
        byte[] binary = text != null ? text.getBytes("ISO-8859-1") : null;

        synchronized (TextDecoder.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = textTable;

            char[] buf = new char[length];
            System.arraycopy(table, offset, buf, 0, length);

            char[] sec;
            if (binary != null) {
                sec = new char[length];
                char previous = '\0';

                for (TextDecoder.index = 0; TextDecoder.index < length; ++TextDecoder.index) {
                    if (binary[TextDecoder.index] == 1) {
                        sec[TextDecoder.index] = (char) ((buf[TextDecoder.index] << 1) + 1 - previous);
                    } else {
                        sec[TextDecoder.index] = (char) ((buf[TextDecoder.index] << 1) - previous);
                    }
                    previous = sec[TextDecoder.index];
                }

                buf = sec;
            }

            if (rotation > 0) {
                sec = new char[length];
                System.arraycopy(buf, 0, sec, 0, length);
                int rest = length - rotation;
                System.arraycopy(sec, 0, buf, rest, rotation);
                System.arraycopy(sec, rotation, buf, 0, rest);
            }

            if (reverse) {
                sec = new char[length];

                for (TextDecoder.index = 0; TextDecoder.index < length; ++TextDecoder.index) {
                    sec[TextDecoder.index] = buf[length - TextDecoder.index - 1];
                }

                buf = sec;
            }

            if (shift > 0) {
                for (TextDecoder.index = 0; TextDecoder.index < length; ++TextDecoder.index) {
                    buf[TextDecoder.index] = (char) (buf[TextDecoder.index] - params[2]);
                }
            }

            return new String(buf);
        }
    }

    private static String decodeString(String s, int seed) {
        return decodeXor(s, seed, xorKey);
    }

    private static String decodeTaskString(String s, int seed) {
        return decodeXor(s, seed, taskLogKey);
    }

    // XOR decoding of an obfuscated string.
    private static String decodeXor(String s, int seed, long key) {
        char[] buffer = s != null ? s.toCharArray() : null;

        synchronized (XorDecoder.lock) {
            XorDecoder.key = seed;
            char[] result = new char[buffer.length];

            for (XorDecoder.index = 0; XorDecoder.index < buffer.length; XorDecoder.index++) {
                result[XorDecoder.index] = (char) (buffer[XorDecoder.index] ^ XorDecoder.index * XorDecoder.key ^ key);
            }

            return new String(result);
        }
    }

    // Block decoding of an obfuscated string packed into ints.
    private static String decodeIntArray(int[] in, int numChars) {
        synchronized (BlockDecoder.lock) {
            char[] cs = new char[4];
            char[] out = new char[in.length << 1];
            int[] seeds = seedKeys.clone();

            for (BlockDecoder.index = 0; BlockDecoder.index < in.length; BlockDecoder.index += 2) {
                cs[0] = (char) (in[BlockDecoder.index] >> 16);
                cs[1] = (char) in[BlockDecoder.index];
                cs[2] = (char) (in[BlockDecoder.index + 1] >> 16);
                cs[3] = (char) in[BlockDecoder.index + 1];
                BlockDecoder.left = (cs[0] << 16) + cs[1];
                BlockDecoder.right = (cs[2] << 16) + cs[3];
                BlockDecoder.expandKey(seeds);

                for (int round = 0; round < 16; round++) {
                    BlockDecoder.right = BlockDecoder.roundFunction(BlockDecoder.left ^= seeds[round]) ^ BlockDecoder.right;
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                }
                int t = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = t;
                BlockDecoder.right = t ^ seeds[16];
                BlockDecoder.left ^= seeds[17];
                cs[0] = (char) (BlockDecoder.left >>> 16);
                cs[1] = (char) BlockDecoder.left;
                cs[2] = (char) (BlockDecoder.right >>> 16);
                cs[3] = (char) BlockDecoder.right;
                BlockDecoder.expandKey(seeds);

                int outIndex0 = BlockDecoder.index << 1;
                out[outIndex0] = cs[0];
                out[outIndex0 + 1] = cs[1];
                out[outIndex0 + 2] = cs[2];
                out[outIndex0 + 3] = cs[3];
            }

            return new String(out, 0, numChars);
        }
    }

}
