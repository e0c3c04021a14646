// Stand-in for the Yandex mobile ads SDK's video media file: only what the ad-quality bridge's adapters use.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    private final String url;

    public MediaFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
