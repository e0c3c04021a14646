/*
 * Process-wide singleton that exposes reporting settings through read-only getters. Full reporting
 * and duplicate events start false and the percentage starts at 100.0. Nothing in the class
 * assigns these private fields afterwards, so every getter returns those starting values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Reporting policy: full reporting, sampling percentage and repeats of a report key.
public class ReportingPolicy {
    private static final ReportingPolicy INSTANCE = new ReportingPolicy();
    private boolean fullReporting;
    private double reportingPercentage = 100.0d;
    private boolean duplicateEvents;

    public static ReportingPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isFullReportingEnabled() {
        return fullReporting;
    }

    public double getReportingPercentage() {
        return reportingPercentage;
    }

    public boolean allowsDuplicateEvents() {
        return duplicateEvents;
    }
}
