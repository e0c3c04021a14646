/*
 * Checks that, once MainActivity is fully set up under Robolectric, the default adapter spec from
 * ConnectorFactory ties its SDK class, its reported network version and its class lookup to
 * AppLovinSdk.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.applovin.sdk.AppLovinSdk;
import com.quaravex.setup.ringtone.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    @Before
    public void start() {
        // Runs MainActivity through create, start and resume so that app setup has finished before
        // the spec is read.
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
}
