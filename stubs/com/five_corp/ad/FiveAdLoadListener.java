// Stand-in for the Five ad SDK's FiveAdLoadListener: only what the ad-quality bridge's adapters use.
package com.five_corp.ad;

public interface FiveAdLoadListener {
}
