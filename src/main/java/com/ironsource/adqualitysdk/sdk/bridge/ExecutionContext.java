package com.ironsource.adqualitysdk.sdk.bridge;

// The CallContext as ReportData receives it.
public interface ExecutionContext extends CallContext {
}
