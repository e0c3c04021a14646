/*
 * Turns the header map of an ad server response into fields on the ad-load context. Each header
 * value is looked up by its lowercased key, then parsed and copied either onto the context's ad
 * data object `a` or into a new ImpressionData that is then attached to that object. Missing or
 * unparsable timeout and MRC duration values fall back to defaults. Ad type, width, height and
 * network id are parsed only when they are non-empty. The response given to the constructor is
 * read again on every call.
 */
package com.fyber.inneractive.sdk.response;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.network.m;
import com.fyber.inneractive.sdk.network.n;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.u;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class k implements j {

    /**
     * Response whose header map, from t(), and e() value are read; it is set once in the
     * constructor.
     */
    public final n a;

    public k(n response) {
        this.a = response;
    }

    /**
     * The lookup lowercases the header's key, so only lowercased map keys can match. A header that
     * is absent yields null, and every caller below treats null as missing. Each lookup is logged
     * twice: once as a debug line and once as a tagged RESPONSE_HEADER entry.
     */
    public final String a(Map<String, String> headerMap, m header) {
        String key = header.key.toLowerCase();
        String value = headerMap.get(key);
        IAlog.d("%s%s extracted from response header: %s", new Object[]{IAlog.a(this), key, value});
        IAlog.a(1, null, "%s %s : %s", "RESPONSE_HEADER", key, value);
        return value;
    }

    @Override
    public void a(b adLoadContext) {
        // Both flags are cleared before any header is read, so they stay false even if parsing
        // below throws.
        adLoadContext.a.B = false;
        IAConfigManager.M.x.e = false;
        ImpressionData impressionData = new ImpressionData();
        Map<String, String> headerMap = a.t();
        String respAdType = a(headerMap, m.RETURNED_AD_TYPE);
        String errorCode = a(headerMap, m.ERROR_CODE);
        String sessionID = a(headerMap, m.SESSION_ID);
        String contentID = a(headerMap, m.CONTENT_ID);
        String pubID = a(headerMap, m.PUBLISHER_ID);
        String adWidth = a(headerMap, m.WIDTH);
        String adHeight = a(headerMap, m.HEIGHT);
        String impressionUrl = a(headerMap, m.SDK_IMPRESSION_URL);
        String clickUrl = a(headerMap, m.SDK_CLICK_URL);
        String adTimeout = a(headerMap, m.AD_TIMEOUT);
        String completionUrl = a(headerMap, m.AD_COMPLETION_URL);
        // The ad unit id goes onto the context here and is copied into the ad data further down,
        // so this assignment must stay before that copy.
        adLoadContext.b = a(headerMap, m.AD_UNIT_ID);
        String adUnitType = a(headerMap, m.AD_UNIT_TYPE);
        String displayType = a(headerMap, m.AD_UNIT_DISPLAY_TYPE);
        String adNetwork = a(headerMap, m.AD_NETWORK);
        String adNetworkId = a(headerMap, m.AD_NETWORK_ID);
        String creativeId = a(headerMap, m.CREATIVE_ID);
        String adDomain = a(headerMap, m.AD_DOMAIN);
        String bundle = a(headerMap, m.APP_BUNDLE);
        String campaignId = a(headerMap, m.CAMPAIGN_ID);
        String cpmValue = a(headerMap, m.CPM_VALUE);
        String cpmCurrency = a(headerMap, m.CPM_CURRENCY);

        impressionData.setCpmValue(cpmValue);
        impressionData.setCurrency(cpmCurrency);

        String mrcPercentage = a(headerMap, m.BANNER_MRC_PERCENT);
        String mrcDuration = a(headerMap, m.BANNER_MRC_DURATION);
        String mrcImpressionUrl = a(headerMap, m.BANNER_MRC_IMPRESSION_URL);

        String interstitialSkipMode = a(headerMap, m.INTERSTITIAL_SKIP_MODE);

        String igniteInstallUrl = a(headerMap, m.IGNITE_INSTALL_URL);
        String igniteMode = a(headerMap, m.IGNITE_MODE);
        String appBundleLauncher = a(headerMap, m.APP_BUNDLE_LAUNCHER);

        String brandBidderShowEndcard = a(headerMap, m.BRAND_BIDDER_SHOW_ENDCARD);
        String brandBidderCtaText = a(headerMap, m.BRAND_BIDDER_CTA_TEXT);
        String mraidVideoSignal = a(headerMap, m.MRAID_VIDEO_SIGNAL);
        // True for "1" or for "true" in any letter case; a missing header gives false.
        boolean isExpandVideoAd = "1".equals(mraidVideoSignal) || Boolean.parseBoolean(mraidVideoSignal);

        // The whole header map is kept on the ad data only when the context's b() check passes.
        if (adLoadContext.b()) {
            adLoadContext.a.p = headerMap;
        }

        e adData = adLoadContext.a;
        // Long.parseLong throws NumberFormatException for null as well as for non-numeric text, so
        // a missing or bad timeout keeps the 20-minute default.
        long timeoutMinutes = 20L;
        try {
            timeoutMinutes = Long.parseLong(adTimeout);
        } catch (NumberFormatException ex) {
            // keep the default timeout
        }
        adData.b = timeoutMinutes;
        // The expiry time is the ad data's c plus the timeout in milliseconds: with c = 1000 and a
        // header of "5", a becomes 1000 + 300000 = 301000.
        adData.a = adData.c + TimeUnit.MINUTES.toMillis(timeoutMinutes);
        impressionData.setImpressionId(sessionID);
        impressionData.setDemandSource(adNetwork);

        adLoadContext.a.d = contentID;

        adLoadContext.a.y = bundle;
        // Only emptiness is checked here and for ad type, width and height below. A non-empty,
        // non-numeric value throws NumberFormatException out of this method, after the fields set
        // before it.
        if (!TextUtils.isEmpty(adNetworkId)) {
            impressionData.setDemandId(Long.valueOf(adNetworkId));
        }

        if (!TextUtils.isEmpty(respAdType)) {
            adLoadContext.a.g = Integer.valueOf(respAdType);
        }
        if (!TextUtils.isEmpty(adWidth)) {
            adLoadContext.a.e = Integer.valueOf(adWidth);
        }
        if (!TextUtils.isEmpty(adHeight)) {
            adLoadContext.a.f = Integer.valueOf(adHeight);
        }
        adLoadContext.a.k = impressionUrl;
        adLoadContext.a.l = clickUrl;
        adLoadContext.a.o = completionUrl;
        adLoadContext.a.m = adLoadContext.b;
        // A display type for which fromValue throws IllegalArgumentException falls back to
        // INTERSTITIAL.
        try {
            adLoadContext.a.n = UnitDisplayType.fromValue(displayType);
        } catch (IllegalArgumentException ex) {
            adLoadContext.a.n = UnitDisplayType.INTERSTITIAL;
        }
        if (!TextUtils.isEmpty(creativeId)) {
            impressionData.setCreativeId(creativeId);
        }
        if (!TextUtils.isEmpty(adDomain)) {
            impressionData.setAdvertiserDomain(adDomain);
        }
        if (!TextUtils.isEmpty(campaignId)) {
            impressionData.setCampaignId(campaignId);
        }

        // The country comes from a utility call, not from the response headers.
        impressionData.setCountry(com.fyber.inneractive.sdk.util.n.h());
        adLoadContext.a.r = impressionData;

        adLoadContext.a.t = u.a(mrcPercentage, 0);
        // -1 marks a duration that was missing, empty or not a valid float.
        float mrcDurationValue = -1.0F;
        if (!TextUtils.isEmpty(mrcDuration)) {
            try {
                mrcDurationValue = Float.parseFloat(mrcDuration);
            } catch (NumberFormatException ex) {
                // keep the default duration
            }
        }
        adLoadContext.a.u = mrcDurationValue;
        adLoadContext.a.v = mrcImpressionUrl;

        adLoadContext.a.w = u.a(interstitialSkipMode, -1);

        // The ignite, launcher and brand-bidder fields are overwritten only by non-empty values;
        // otherwise the ad data keeps whatever it already held.
        if (!TextUtils.isEmpty(igniteInstallUrl))
            adLoadContext.a.E = igniteInstallUrl;

        if (!TextUtils.isEmpty(igniteMode))
            adLoadContext.a.a(com.fyber.inneractive.sdk.ignite.k.a(igniteMode));

        if (!TextUtils.isEmpty(appBundleLauncher))
            adLoadContext.a.G = appBundleLauncher;

        if (!TextUtils.isEmpty(brandBidderShowEndcard))
            adLoadContext.a.C = brandBidderShowEndcard;

        if (!TextUtils.isEmpty(brandBidderCtaText))
            adLoadContext.a.D = brandBidderCtaText;

        adLoadContext.a.H = isExpandVideoAd;
    }

    @Override
    public String a() {
        // Delegates to the response's e() and returns its string form.
        return a.e().toString();
    }

}
