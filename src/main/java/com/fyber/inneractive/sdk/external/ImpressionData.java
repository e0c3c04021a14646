/*
 * A mutable record of one ad impression. It is filled one field at a time through setters and
 * rendered as text by toString. It has no getters.
 */
package com.fyber.inneractive.sdk.external;

/** What an ad's impression was: price, demand, creative and country. */
public class ImpressionData {
    private String cpmValue;
    private String currency;
    private String impressionId;
    private String demandSource;
    /**
     * demandId is a boxed Long, so it stays null until set, as do the String fields that are never
     * set.
     */
    private Long demandId;
    private String creativeId;
    private String advertiserDomain;
    private String campaignId;
    private String country;

    public void setCpmValue(String cpmValue) { this.cpmValue = cpmValue; }

    public void setCurrency(String currency) { this.currency = currency; }

    public void setImpressionId(String impressionId) { this.impressionId = impressionId; }

    public void setDemandSource(String demandSource) { this.demandSource = demandSource; }

    public void setDemandId(Long demandId) { this.demandId = demandId; }

    public void setCreativeId(String creativeId) { this.creativeId = creativeId; }

    public void setAdvertiserDomain(String advertiserDomain) { this.advertiserDomain = advertiserDomain; }

    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }

    public void setCountry(String country) { this.country = country; }

    /**
     * Every field is printed in declaration order, and an unset field prints as the text null,
     * giving output such as ImpressionData{cpmValue=null, currency=null, ...}.
     */
    @Override
    public String toString() {
        return "ImpressionData{cpmValue=" + cpmValue + ", currency=" + currency + ", impressionId=" + impressionId
                + ", demandSource=" + demandSource + ", demandId=" + demandId + ", creativeId=" + creativeId
                + ", advertiserDomain=" + advertiserDomain + ", campaignId=" + campaignId + ", country=" + country + "}";
    }
}
