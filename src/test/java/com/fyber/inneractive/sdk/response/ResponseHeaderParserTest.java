package com.fyber.inneractive.sdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.ignite.k;
import com.fyber.inneractive.sdk.network.m;
import com.fyber.inneractive.sdk.network.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResponseHeaderParserTest {
    /**
     * Every parse starts from c = 1000, so derived values below are checked against that base.
     */
    private static e parse(Map<String, String> headers) {
        e adData = new e();
        adData.c = 1000L;
        new com.fyber.inneractive.sdk.response.k(new n(headers, "body")).a(new b(adData, true));
        return adData;
    }

    private static Map<String, String> headers(Object... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs are a header constant followed by its value, and keys are stored lowercased.
            // An odd number of arguments throws ArrayIndexOutOfBoundsException.
            map.put(((m) pairs[i]).key.toLowerCase(), (String) pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void parsesHeadersOntoAdData() {
        // Set true beforehand because these headers turn it off. This static state outlives the
        // test.
        IAConfigManager.M.x.e = true;
        Map<String, String> map = headers(m.AD_TIMEOUT, "5", m.AD_UNIT_ID, "unit1", m.AD_UNIT_DISPLAY_TYPE, "banner",
                m.WIDTH, "320", m.HEIGHT, "50", m.AD_NETWORK_ID, "7", m.CPM_VALUE, "1.5", m.BANNER_MRC_DURATION, "2.5",
                m.BANNER_MRC_PERCENT, "50", m.IGNITE_MODE, "silent", m.MRAID_VIDEO_SIGNAL, "TRUE");
        e adData = new e();
        adData.c = 1000L;
        adData.D = "kept";
        com.fyber.inneractive.sdk.response.k parser = new com.fyber.inneractive.sdk.response.k(new n(map, "body"));
        parser.a(new b(adData, true));

        assertFalse(IAConfigManager.M.x.e);
        assertEquals(5L, adData.b);
        // The timeout header counts minutes: 1000 + 5 * 60000 = 301000.
        assertEquals(1000L + 5 * 60_000L, adData.a);
        assertEquals("unit1", adData.m);
        assertEquals(UnitDisplayType.BANNER, adData.n);
        assertEquals(Integer.valueOf(320), adData.e);
        assertEquals(Integer.valueOf(50), adData.f);
        assertEquals(2.5F, adData.u, 0F);
        assertEquals(50, adData.t);
        assertEquals(-1, adData.w);
        assertEquals(k.SILENT, adData.F);
        // A field that no header sets keeps its earlier value.
        assertEquals("kept", adData.D);
        assertTrue(adData.H);
        // The same map instance is kept, not a copy.
        assertSame(map, adData.p);
        // The CPM_VALUE and AD_NETWORK_ID headers show up in the text form of r.
        assertTrue(adData.r.toString().contains("cpmValue=1.5, "));
        assertTrue(adData.r.toString().contains("demandId=7, "));
        // The body given to n comes back unchanged.
        assertEquals("body", parser.a());
    }

    @Test
    public void malformedTimeoutAndMrcDurationKeepDefaults() {
        e adData = parse(headers(m.AD_TIMEOUT, "soon", m.BANNER_MRC_DURATION, "long"));
        // Unparsable values fall back. The timeout becomes 20, so 1000 + 20 * 60000 = 1201000, and
        // the MRC duration becomes -1.
        assertEquals(20L, adData.b);
        assertEquals(1201000L, adData.a);
        assertEquals(-1.0F, adData.u, 0F);
    }

    @Test
    public void unknownDisplayTypeGivesInterstitial() {
        // An unknown value and a missing header both give INTERSTITIAL.
        assertEquals(UnitDisplayType.INTERSTITIAL, parse(headers(m.AD_UNIT_DISPLAY_TYPE, "fullscreen")).n);
        assertEquals(UnitDisplayType.INTERSTITIAL, parse(headers()).n);
    }

    @Test
    public void nonNumericNetworkIdStopsTheParse() {
        e adData = new e();
        b context = new b(adData, true);
        com.fyber.inneractive.sdk.response.k parser =
                new com.fyber.inneractive.sdk.response.k(new n(headers(m.AD_NETWORK_ID, "net", m.WIDTH, "320"), "body"));
        // The exception escapes the parse. The WIDTH header sent alongside is never applied.
        assertThrows(NumberFormatException.class, () -> parser.a(context));
        assertNull(adData.e);
        assertNull(adData.r);
    }
}
