package com.fyber.inneractive.sdk.response;

/** A response parser: copies what it reads onto the load context's ad data. */
public interface j {
    /**
     * Results go into the context's ad data instead of being returned.
     */
    void a(b adLoadContext);

    String a();
}
