/*
 * Revenue value the app builds once and passes to sendCustomMediationRevenue. All four fields are
 * final and exposed only through getters.
 */
package com.ironsource.adqualitysdk.sdk;

// Revenue of one mediated impression, as the app reports it.
public class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    /**
     * Nothing is checked here. A null network, type or placement, or a negative revenue, is stored
     * exactly as given.
     */
    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork,
                                             ISAdQualityAdType adType, double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
