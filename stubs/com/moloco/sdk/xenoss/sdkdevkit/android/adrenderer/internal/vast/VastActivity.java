// Stand-in for the Moloco ad SDK's VAST ad activity: only what the ad-quality bridge's adapters use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
}
