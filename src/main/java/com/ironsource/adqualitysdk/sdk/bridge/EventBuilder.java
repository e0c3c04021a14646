package com.ironsource.adqualitysdk.sdk.bridge;

// Object SdkInfoBridge.createEventBuilder hands to the scripts; the scripts use no member of it.
public class EventBuilder {
}
