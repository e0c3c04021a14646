// Stand-in for the Five ad SDK's FiveAdListener: only what the ad-quality bridge's adapters use.
package com.five_corp.ad;

public interface FiveAdListener {
}
