package com.ironsource.adqualitysdk.sdk.bridge;

public class AdInfoSource {
    public static class AdInfo2 {
        final String name;
        final String version;

        public AdInfo2(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }
}
