// Stand-in for the Tapjoy SDK's ad unit: only what the ad-quality bridge's adapters use.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
