// Stand-in for the Moloco ad SDK's MolocoInitParams: only what the ad-quality bridge's adapters use.
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
