// Stand-in for the Moloco ad SDK's AdShowListener: only what the ad-quality bridge's adapters use.
package com.moloco.sdk.publisher;

public interface AdShowListener {
}
