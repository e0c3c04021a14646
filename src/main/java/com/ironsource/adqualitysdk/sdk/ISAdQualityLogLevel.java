package com.ironsource.adqualitysdk.sdk;

// From least to most verbose: a threshold prints the levels up to itself.
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // Example: a threshold of DEBUG prints ERROR, INFO and DEBUG but not VERBOSE, so
        // reordering the constants changes filtering.
        return level.ordinal() <= ordinal();
    }
}
