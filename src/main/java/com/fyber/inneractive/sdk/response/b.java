package com.fyber.inneractive.sdk.response;

/** The load context of one ad request: the ad data being filled and the unit id read. */
public class b {
    /**
     * Public fields: the parser writes the ad data and the unit id straight into them.
     */
    public e a;
    public String b;
    private final boolean keepHeaders;

    public b(e adData, boolean keepHeaders) {
        this.a = adData;
        this.keepHeaders = keepHeaders;
    }

    /** Whether the full header map is kept on the ad data. */
    public boolean b() {
        return keepHeaders;
    }
}
