/*
 * Pairs a Record with the TaskInfo it was created under; the key is the record's id, and parents
 * can be followed upward through getParent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class TaskInfo {
    private final Record record;
    private final TaskInfo parent;

    public TaskInfo(Record record, TaskInfo parent) {
        this.record = record;
        this.parent = parent;
    }

    public String getKey() {
        return record.getId();
    }

    public Record getRecord() {
        return record;
    }

    public TaskInfo getParent() {
        return parent;
    }
}
