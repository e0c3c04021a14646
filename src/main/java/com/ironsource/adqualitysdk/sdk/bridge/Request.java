package com.ironsource.adqualitysdk.sdk.bridge;

// Request a hook bridge is built for (ScriptBridge.create).
public class Request {
}
