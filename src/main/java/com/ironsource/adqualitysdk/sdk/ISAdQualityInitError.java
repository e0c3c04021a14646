/*
 * Reasons initialization can fail; only a connector load timeout is defined.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT
}
