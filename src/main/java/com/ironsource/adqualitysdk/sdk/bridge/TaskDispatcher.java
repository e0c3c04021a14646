/*
 * Turns the repository's records into BridgeCall tasks and fans work out to them. refresh applies
 * the stored session, registers the adapter in the registry, and creates one task per non-local
 * record, carrying that record's chain of parents. When the adapter is enabled, refresh also
 * stores each task in the registry table under its info key. start prepares every task and then
 * empties the list on the main thread, so dispatch, which walks a snapshot, reaches no task once
 * that clear has run. The remaining getters pass through ids and versions from the repository and
 * the adapter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskDispatcher {

    private Session session;
    private Repository repository;
    private AdEventDispatcher eventDispatcher;
    private Reporter reporter;
    private AdapterBase adapter;
    private Context appContext;
    private List<BridgeCall> tasks;

    public TaskDispatcher(Context context, Repository repository, AdEventDispatcher eventDispatcher, Reporter reporter, AdapterBase adapter) {
        this.repository = repository;
        this.eventDispatcher = eventDispatcher;
        this.reporter = reporter;
        this.adapter = adapter;
        this.appContext = context.getApplicationContext();
        this.tasks = new ArrayList<>();
    }

    /**
     * 准备所有任务，然后异步清空任务列表
     */
    public final void start() {
        Iterator<BridgeCall> it = tasks.iterator();
        while (it.hasNext()) {
            it.next().prepare();
        }
        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public final void execute() {
                tasks.clear();
            }
        });

    }

    /**
     * A null session is ignored, so the previous one stays in place.
     */
    private synchronized void setSession(Session session) {
        if (session != null) {
            this.session = session;
        }
    }

    /**
     * 返回任务列表的副本
     * @return
     */
    private synchronized List<BridgeCall> copyTasks() {
        // A snapshot lets callers iterate while the list changes elsewhere; a null list yields an
        // empty copy.
        return tasks != null ? new ArrayList<>(tasks) : new ArrayList<>();
    }


    /**
     * 从仓库读取会话和记录，并为每条非本地记录创建任务
     */
    public final void refresh() {
        // The session is applied only when non-null, and JsBridge receives it only while the
        // adapter is enabled.
        Session session = repository.getSession();
        if (session != null) {
            applySession(session);
            if (adapter.isEnabled()) {
                JsBridge.setSession(session);
            }
        }
        repository.getRegistry().register(decryptString("", Gravity.getAbsoluteGravity(0, 0) + 1).intern(), adapter);
        Iterator<String> it = repository.getRecords().keySet().iterator();
        while (it.hasNext()) {
            Record record = repository.getRecords().get(it.next());
            // Local records get no task.
            if (!record.isLocal()) {
                TaskInfo info = createTaskInfo(record);
                addTask(new BridgeCall(this, reporter, adapter, info, repository.getRegistry()));
            }
        }
        registerTasks(repository, adapter);
    }


    /**
     * Recursion walks parent ids until a lookup returns null. For example, C with parent B, whose
     * parent A has a parent id missing from the records, gives TaskInfo(C, TaskInfo(B, TaskInfo(A,
     * null))). Parent links must therefore end at an absent id.
     */
    private TaskInfo createTaskInfo(Record record) {
        if (record != null) {
            Record parent = repository.getRecords().get(record.getParentId());
            return new TaskInfo(record, createTaskInfo(parent));
        } else {
            return null;
        }
    }

    public final String getSessionId() {
        return repository.getSessionId();
    }

    public final String getDeviceId() {
        return repository.getDeviceId();
    }

    public final String getInstallId() {
        return repository.getInstallId();
    }

    public final String getPackageName() {
        return adapter.getAppPackage();
    }

    public final String getAdId() {
        return adapter.getAdvertisingId();
    }

    /**
     * 包名为空或为两个保留值之一时返回 null
     */
    public final String getMinSdkVersion() {
        String packageName = getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        // Each reserved value is decoded and interned before being compared with the package name.
        // If neither matches, getPackageName is read again for the repository lookup.
        return decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern().equals(packageName) || decryptString("", 1 - (Process.myTid() >> 22)).intern().equals(packageName) ? null : repository.getMinSdkVersionFor(getPackageName());
    }

    public final String getMinVersion() {
        return repository.getMinVersion();
    }

    public final String getMaxVersion() {
        return repository.getMaxVersion();
    }

    public final void dispatch(String url, List<Object> headers) {
        // Each task's dispatch runs over a copy, so changes to tasks during dispatch do not
        // disturb the loop.
        Iterator<BridgeCall> it = copyTasks().iterator();
        while (it.hasNext()) {
            it.next().dispatch(url, headers);
        }
    }

    public final String getName() {
        return adapter.getName();
    }

    public final Context getContext() {
        return appContext;
    }
    private void addTask(BridgeCall task) {
        tasks.add(task);
    }

    private void applySession(Session session) {
        setSession(session);
    }
    protected final synchronized Session getSession() {
        return session;
    }
    public final AdEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Nothing is registered while the adapter is disabled. Each task is keyed by its TaskInfo key
     * in the registry table, which keeps the tasks even after start clears the list.
     */
    private synchronized void registerTasks(Repository repository, AdapterBase adapter) {
        if (adapter.isEnabled()) {
            Iterator<BridgeCall> it = copyTasks().iterator();
            while (it.hasNext()) {
                BridgeCall task = it.next();
                repository.getRegistry().getTable().put(task.getInfo().getKey(), task);
            }
        }
    }

    public final synchronized boolean isEnabled() {
        return adapter.isEnabled();
    }

    /**
     * The same constant seeds XorState.transform and scales the per-character mask below.
     */
    private static long key = -7678928186719659579L;
    /**
     * 解码混淆的字符串常量
     */
    private static String decryptString(String str, int i) {
        // The first four chars of the transformed array act as a mask and are dropped from the
        // result. Each later char is XORed with output[index % 4] and with (index - 4) * key,
        // truncated to a char; for example index 5 uses output[1] and 1 * key. The shared XorState
        // fields are read and written only under XorState.lock.
        char[] chars = str != null ? str.toCharArray() : null;
        char[] output;
        synchronized (XorState.lock) {
            output = XorState.transform(key, chars, i);
            XorState.index = 4;
            while (XorState.index < output.length) {
                XorState.offset = XorState.index - 4;
                output[XorState.index] = (char) (output[XorState.index] ^ output[XorState.index % 4] ^ XorState.offset * key);
                XorState.index++;
            }
        }
        return new String(output, 4, output.length - 4);
    }
}
