// Stand-in for the maio ad SDK's HtmlBasedAdActivity: only what the ad-quality bridge's adapters use.
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}
