// Stand-in for the Five ad SDK's AdActivity: only what the ad-quality bridge's adapters use.
package com.five_corp.ad;

public class AdActivity {
}
