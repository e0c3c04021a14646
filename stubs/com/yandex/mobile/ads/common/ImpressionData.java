// Stand-in for the Yandex mobile ads SDK's impression data: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
