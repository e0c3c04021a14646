// Stand-in for the Tapjoy SDK's MRAID ActionHandler: only what the ad-quality bridge's adapters use.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
