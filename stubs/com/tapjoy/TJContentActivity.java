// Stand-in for the Tapjoy SDK's TJContentActivity: only what the ad-quality bridge's adapters use.
package com.tapjoy;

public class TJContentActivity {
}
