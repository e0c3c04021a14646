// Stand-in for the Yandex mobile ads SDK's video ad: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    private final MediaFile mediaFile;
    private final String info;

    public VideoAd(MediaFile mediaFile, String info) {
        this.mediaFile = mediaFile;
        this.info = info;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    public String getInfo() {
        return info;
    }
}
