package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

// Rules of one ListenerBridge.createReflectedObject call for ObjectReflector: which fields may be
// read (public ones, or all when inaccessible ones are to be read too) and which name is preferred.
public class ReflectedObjectHandler {
    private final ListenerBridge owner;
    private final String variableName;
    private final boolean bypassInaccessible;
    private final BridgeCall call;

    public ReflectedObjectHandler(ListenerBridge owner, String variableName, boolean bypassInaccessible,
                                  BridgeCall call) {
        this.owner = owner;
        this.variableName = variableName;
        this.bypassInaccessible = bypassInaccessible;
        this.call = call;
    }

    /**
     * Static fields are never read; non-public instance fields only when bypassInaccessible is
     * set.
     */
    final boolean canRead(Field field) {
        return !Modifier.isStatic(field.getModifiers())
                && (bypassInaccessible || Modifier.isPublic(field.getModifiers()));
    }

    /**
     * Matched case-insensitively: a field named userId is preferred for variableName "USERID". A
     * null variableName prefers nothing.
     */
    final boolean isPreferred(Field field) {
        return field.getName().equalsIgnoreCase(variableName);
    }
}
