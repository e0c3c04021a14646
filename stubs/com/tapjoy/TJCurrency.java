// Stand-in for the Tapjoy SDK's TJCurrency: only what the ad-quality bridge's adapters use.
package com.tapjoy;

public class TJCurrency {
}
