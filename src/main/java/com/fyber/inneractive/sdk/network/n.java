package com.fyber.inneractive.sdk.network;

import java.util.Map;

/** A received ad response: its headers and its body. */
public class n {
    private final Map<String, String> headers;
    private final String body;

    public n(Map<String, String> headers, String body) {
        // The map is kept as given, not copied, so the caller's later changes show here.
        this.headers = headers;
        this.body = body;
    }

    public Map<String, String> t() {
        return headers;
    }

    public String e() {
        return body;
    }
}
