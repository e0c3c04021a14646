package com.ironsource.adqualitysdk.sdk.bridge;

// Handler object the scripts register in and remove from the Registry.
public class ScriptHandler {
}
