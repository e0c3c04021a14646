package com.fyber.inneractive.sdk.network;

import java.util.Map;

/** A received ad response: its headers and its body. */
public class n {
    private final Map<String, String> a;
    private final String b;

    public n(Map<String, String> headers, String body) {
        this.a = headers;
        this.b = body;
    }

    public Map<String, String> t() {
        return a;
    }

    public String e() {
        return b;
    }
}
