package com.ironsource.adqualitysdk.sdk.bridge;

// Monitor guarding ViewListenerHelper's cached reflection fields.
public class ReflectionLock {
}
