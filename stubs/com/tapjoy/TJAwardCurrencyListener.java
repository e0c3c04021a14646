// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener: only what the ad-quality bridge's adapters use.
package com.tapjoy;

public interface TJAwardCurrencyListener {
}
