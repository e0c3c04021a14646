/*
 * One unit of work whose execute may throw UnsupportedEncodingException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public interface TimeTask {
    void execute() throws UnsupportedEncodingException;
}
