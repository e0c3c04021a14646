package com.ironsource.adqualitysdk.sdk.bridge;

// Clock sample: wall-clock time of the sample, elapsed realtime and uptime.
public class TimeSnapshot {
    private final long syncTime;
    private final long elapsed;
    private final long uptime;

    public TimeSnapshot(long syncTime, long elapsed, long uptime) {
        this.syncTime = syncTime;
        this.elapsed = elapsed;
        this.uptime = uptime;
    }

    public long getSyncTime() {
        return syncTime;
    }

    /**
     * As filled by ServiceLocator, elapsed counts deep sleep and uptime does not.
     */
    public long getElapsed() {
        return elapsed;
    }

    public long getUptime() {
        return uptime;
    }
}
