// Stand-in for the Yandex mobile ads SDK's AdRequest: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.common;

public class AdRequest {
}
