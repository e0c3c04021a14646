// Stand-in for the Moloco ad SDK's MediationInfo: only what the ad-quality bridge's adapters use.
package com.moloco.sdk.publisher;

public class MediationInfo {
}
