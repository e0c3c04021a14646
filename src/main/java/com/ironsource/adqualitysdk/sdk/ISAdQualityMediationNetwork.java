package com.ironsource.adqualitysdk.sdk;

// Mediation network that served an impression whose revenue the app reports.
public enum ISAdQualityMediationNetwork {
    ADMOB,
    DT_FAIR_BID,
    HELIUM,
    LEVEL_PLAY,
    MAX,
    UNITY,
    SELF_MEDIATED,
    /**
     * For a network that is not listed above.
     */
    OTHER
}
