/*
 * A single shared configuration instance, M, exposing its flag holder x.
 */
package com.fyber.inneractive.sdk.config;

/** The library's configuration. */
public class IAConfigManager {
    public static final IAConfigManager M = new IAConfigManager();

    public final x x = new x();
}
