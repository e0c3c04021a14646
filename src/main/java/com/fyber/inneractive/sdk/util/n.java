/*
 * Reports the device country from the default locale, without any network lookup.
 */
package com.fyber.inneractive.sdk.util;

import java.util.Locale;

public class n {
    /** The device's country. */
    public static String h() {
        return Locale.getDefault().getCountry();
    }
}
