/*
 * Stateless class with only a no-argument constructor and no other members.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Reporter {
    public Reporter() {
    }
}
