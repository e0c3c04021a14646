// Stand-in for the maio ad SDK's AdFullscreenActivity: only what the ad-quality bridge's adapters use.
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
