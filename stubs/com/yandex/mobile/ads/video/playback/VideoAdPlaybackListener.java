// Stand-in for the Yandex mobile ads SDK's VideoAdPlaybackListener: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
