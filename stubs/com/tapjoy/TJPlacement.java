// Stand-in for the Tapjoy SDK's placement: only what the ad-quality bridge's adapters use.
package com.tapjoy;

/**
 * Only holds a name and listeners; unlike the real TJPlacement, it can neither request nor show
 * content.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }
}
