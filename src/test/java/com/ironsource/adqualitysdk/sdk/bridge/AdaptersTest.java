package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.applovin.sdk.AppLovinSdk;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    // The default connector (loaded first by the manager) is AppLovin's, from the registry artifact.
    @Test
    public void defaultConnectorReportsTheAppLovinArtifact() throws Exception {
        AdapterSpec spec = ConnectorFactory.defaultSpec();
        AdapterBase adapter = spec.getAdapter();
        assertEquals(AppLovinSdk.class, spec.getSdkClass());
        assertEquals(AppLovinSdk.VERSION, adapter.getNetworkVersion());
        assertEquals(AppLovinSdk.class, adapter.lookupClass(AppLovinSdk.class.getName()));
    }

    // maio's adapter decodes its own handler name, so a script's call reaches the SDK and replaces its listener.
    @Test
    public void maioConnectorReportsItsNetworkAndReplacesTheListener() throws Exception {
        AdapterSpec spec = ConnectorFactory.specsFor("MaioAdapter").get(0);
        AdapterBase adapter = spec.getAdapter();
        assertEquals(MaioAds.class, spec.getSdkClass());
        assertEquals(MaioAds.getSdkVersion(), adapter.getNetworkVersion());

        MaioAdsListenerInterface listener = new MaioAdsListenerInterface() {
        };
        String method = adapter.getHandlers().keySet().iterator().next();
        adapter.invoke(method, Collections.<Object>singletonList(listener), null);
        Field held = MaioAds.class.getDeclaredField("listener");
        held.setAccessible(true);
        assertSame(listener, held.get(null));
    }
}
