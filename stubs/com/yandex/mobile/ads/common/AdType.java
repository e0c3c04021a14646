// Stand-in for the Yandex mobile ads SDK's AdType: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.common;

public class AdType {
}
