// Stand-in for the Yandex mobile ads SDK's video controller: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    public void setVideoEventListener(VideoEventListener listener) {
        // Only stored here; the real controller calls it on video events.
        videoEventListener = listener;
    }
}
