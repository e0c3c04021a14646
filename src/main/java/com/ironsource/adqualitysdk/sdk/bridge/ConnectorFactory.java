/*
 * Fills a fixed catalogue once, at class load, mapping each connector name to a one-element spec
 * list. The map keeps insertion order, so the first spec added is the default and connectorNames
 * lists every other name. Lookups by name read the map directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAd;
import com.moloco.sdk.publisher.Moloco;
import com.my.target.common.MyTargetManager;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tapjoy.Tapjoy;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.MaioAds;

// Catalogue of connectors by name; the first entry is the one loaded first.
public class ConnectorFactory {
    /**
     * LinkedHashMap keeps insertion order, which defaultName and connectorNames depend on.
     */
    private static final Map<String, List<AdapterSpec>> CATALOGUE = new LinkedHashMap<>();

    static {
        add(new AppLovinAdapter());
        add(new ChartboostAdapter());
        add(new FacebookAdapter());
        add(new NetworkSpec(FiveAd.class, new FiveAdBridge("FiveAdBridge")));
        add(new NetworkSpec(GDTAdSdk.class, new GdtAdapter("GdtAdapter")));
        add(new NetworkSpec(MaioAds.class, new MaioAdapter("MaioAdapter")));
        add(new NetworkSpec(Moloco.class, new MolocoBridgeCommands("MolocoBridgeCommands")));
        add(new NetworkSpec(MyTargetManager.class, new MyTargetAdapter("MyTargetAdapter")));
        add(new NetworkSpec(Tapjoy.class, new TapjoyBridgeRouter("TapjoyBridgeRouter")));
        add(new NetworkSpec(MobileAds.class, new YandexAdsBridge("YandexAdsBridge")));
    }

    // A connector is named after its spec's class (the hidden tags stay encoded), a NetworkSpec after its binding.
    private static void add(AdapterSpec spec) {
        List<AdapterSpec> specs = new ArrayList<>();
        specs.add(spec);
        // A repeated name replaces the earlier list but keeps that name's original position in the
        // order.
        CATALOGUE.put(spec instanceof NetworkSpec ? spec.getTag() : spec.getClass().getSimpleName(), specs);
    }

    public static AdapterSpec defaultSpec() {
        String name = defaultName();
        // Null only when the catalogue is empty or the default's list is empty.
        return name != null && !CATALOGUE.get(name).isEmpty() ? CATALOGUE.get(name).get(0) : null;
    }

    public static String defaultName() {
        return CATALOGUE.isEmpty() ? null : CATALOGUE.keySet().iterator().next();
    }

    public static List<String> connectorNames() {
        List<String> names = new ArrayList<>(CATALOGUE.keySet());
        if (!names.isEmpty()) {
            // Index 0 is the default name, so the list returned excludes it.
            names.remove(0);
        }
        return names;
    }

    public static boolean isValid(String name) {
        return CATALOGUE.containsKey(name);
    }

    public static List<AdapterSpec> specsFor(String name) {
        // Returns the catalogue's own list, or null for an unknown name.
        return CATALOGUE.get(name);
    }
}
