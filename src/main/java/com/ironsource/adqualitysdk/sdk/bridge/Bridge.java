/*
 * A bundle of a Request, a list of names, a mode and settings, assembled through Builder. A caller
 * creates a Builder and calls its setters and addFunction in any order. It then calls build,
 * passing the request, names and mode. Numbers left unset stay 0 and flags stay false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Hook a script configured through ScriptBridge.CommandHandler.
public class Bridge {
    private final Request request;
    private final List<String> names;
    private final int mode;
    private final List<FunctionDef> functions;
    private final int limit;
    private final int count;
    private final boolean enabled;
    private final int size;
    private final int depth;
    private final boolean active;
    private final int retries;
    private final boolean visible;
    private final int offset;
    private final boolean strict;
    private final boolean safe;

    private Bridge(Builder b, Request request, List<String> names, int mode) {
        this.request = request;
        this.names = names;
        this.mode = mode;
        // Copies the builder's function list, so functions added to the Builder after build do not
        // reach this Bridge. The names list, by contrast, is kept as passed.
        this.functions = new ArrayList<>(b.functions);
        this.limit = b.limit;
        this.count = b.count;
        this.enabled = b.enabled;
        this.size = b.size;
        this.depth = b.depth;
        this.active = b.active;
        this.retries = b.retries;
        this.visible = b.visible;
        this.offset = b.offset;
        this.strict = b.strict;
        this.safe = b.safe;
    }

    /**
     * Each setter returns this, so calls chain. One builder can serve several build calls, and
     * each call snapshots its current values.
     */
    public static class Builder {
        private final List<FunctionDef> functions = new ArrayList<>();
        private int limit;
        private int count;
        private boolean enabled;
        private int size;
        private int depth;
        private boolean active;
        private int retries;
        private boolean visible;
        private int offset;
        private boolean strict;
        private boolean safe;

        public Builder() {
        }

        /**
         * The request, names and mode come only through this call, not through setters, and are
         * stored without checks, even when null.
         */
        public Bridge build(Request request, List<String> names, int mode) {
            return new Bridge(this, request, names, mode);
        }

        /**
         * Functions keep the order they were added in, and adding the same definition twice keeps
         * both entries.
         */
        public Builder addFunction(FunctionDef def) {
            functions.add(def);
            return this;
        }

        public Builder setLimit(int v) {
            limit = v;
            return this;
        }

        public Builder setCount(int v) {
            count = v;
            return this;
        }

        public Builder setEnabled(boolean v) {
            enabled = v;
            return this;
        }

        public Builder setSize(int v) {
            size = v;
            return this;
        }

        public Builder setDepth(int v) {
            depth = v;
            return this;
        }

        public Builder setActive(boolean v) {
            active = v;
            return this;
        }

        public Builder setRetries(int v) {
            retries = v;
            return this;
        }

        public Builder setVisible(boolean v) {
            visible = v;
            return this;
        }

        public Builder setOffset(int v) {
            offset = v;
            return this;
        }

        public Builder setStrict(boolean v) {
            strict = v;
            return this;
        }

        public Builder setSafe(boolean v) {
            safe = v;
            return this;
        }
    }
}
