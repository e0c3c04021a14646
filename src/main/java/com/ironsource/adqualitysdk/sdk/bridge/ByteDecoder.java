package com.ironsource.adqualitysdk.sdk.bridge;

// State holder of the code's own string decoder (ForStatement, ViewListenerHelper); decodes nothing.
public final class ByteDecoder {
    static int index;
    static int length;
    static final Object lock = new Object();
}
