// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge: only what the ad-quality bridge's adapters use.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
