/*
 * A name and version pair; AdQualityService joins the two as name:version to key its tokens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class AdInfoSource {
    public static class AdInfo {
        final String name;
        final String version;

        public AdInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }
    }
}
