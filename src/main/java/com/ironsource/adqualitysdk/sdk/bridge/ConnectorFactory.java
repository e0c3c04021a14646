package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Catalogue of connectors by name; the first entry is the one loaded first.
public class ConnectorFactory {
    private static final Map<String, List<AdapterSpec>> CATALOGUE = new LinkedHashMap<>();

    public static AdapterSpec defaultSpec() {
        String name = defaultName();
        return name != null && !CATALOGUE.get(name).isEmpty() ? CATALOGUE.get(name).get(0) : null;
    }

    public static String defaultName() {
        return CATALOGUE.isEmpty() ? null : CATALOGUE.keySet().iterator().next();
    }

    public static List<String> connectorNames() {
        List<String> names = new ArrayList<>(CATALOGUE.keySet());
        if (!names.isEmpty()) {
            names.remove(0);
        }
        return names;
    }

    public static boolean isValid(String name) {
        return CATALOGUE.containsKey(name);
    }

    public static List<AdapterSpec> specsFor(String name) {
        return CATALOGUE.get(name);
    }
}
