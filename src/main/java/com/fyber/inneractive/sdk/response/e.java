package com.fyber.inneractive.sdk.response;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.Map;

/** The ad data filled from a response. */
public class e {
    // expiry time, timeout in minutes, base time (creation) in ms
    public long a;
    public long b;
    /**
     * Set when the object is created, so elapsed time counts from construction, not from parsing.
     */
    public long c = System.currentTimeMillis();
    public String d;
    public Integer e;
    public Integer f;
    public Integer g;
    public String k;
    public String l;
    public String m;
    public UnitDisplayType n;
    public String o;
    public Map<String, String> p;
    public ImpressionData r;
    public int t;
    public float u;
    public String v;
    public int w;
    public String y;
    public boolean B;
    public String C;
    public String D;
    public String E;
    public String G;
    public boolean H;
    // the ignite mode set by a(k)
    public com.fyber.inneractive.sdk.ignite.k F;

    /**
     * Replaces any earlier mode, and a null mode is stored as given.
     */
    public void a(com.fyber.inneractive.sdk.ignite.k mode) {
        this.F = mode;
    }
}
