// Stand-in for the Tapjoy SDK's MRAID Browser: only what the ad-quality bridge's adapters use.
package com.tapjoy.mraid.view;

public class Browser {
}
