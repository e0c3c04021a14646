// Stand-in for the Moloco ad SDK's entry object: only what the ad-quality bridge's adapters use.
package com.moloco.sdk.publisher;

public final class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
