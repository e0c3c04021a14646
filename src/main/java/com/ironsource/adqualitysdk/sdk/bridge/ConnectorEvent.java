/*
 * Groups the enums that name a connector's failure kind and its load status.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConnectorEvent {
    public enum Failure {
        EXCEPTION
    }

    public enum Status {
        SKIPPED,
        REJECTED,
        LOADING
    }
}
