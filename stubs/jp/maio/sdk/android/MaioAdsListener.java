// Stand-in for the maio ad SDK's MaioAdsListener: only what the ad-quality bridge's adapters use.
package jp.maio.sdk.android;

public class MaioAdsListener {
}
