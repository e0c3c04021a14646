package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// One script record: its functions by name ({args, body} each) and the record it extends.
public class Record {
    private final String id;
    private final String parentId;
    private final boolean local;
    private final JSONObject functions;

    /**
     * functions is kept by reference, not copied; parentId names the record this one extends.
     */
    public Record(String id, String parentId, boolean local, JSONObject functions) {
        this.id = id;
        this.parentId = parentId;
        this.local = local;
        this.functions = functions;
    }

    public String getId() {
        return id;
    }

    public boolean isLocal() {
        return local;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returned as is, so a caller's changes reach this record.
     */
    public JSONObject getFunctions() {
        return functions;
    }
}
