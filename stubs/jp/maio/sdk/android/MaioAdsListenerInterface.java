// Stand-in for the maio ad SDK's listener interface: only what the ad-quality bridge's adapters use.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
