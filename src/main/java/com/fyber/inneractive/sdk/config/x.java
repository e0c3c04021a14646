package com.fyber.inneractive.sdk.config;

/** A configuration flag, cleared while a response is parsed. */
public class x {
    /**
     * Starts false, and nothing here synchronizes its writes and reads across threads.
     */
    public boolean e;
}
