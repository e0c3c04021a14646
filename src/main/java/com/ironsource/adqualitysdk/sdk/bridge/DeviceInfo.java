/*
 * Immutable value object whose fields are set once in the constructor. The package-private
 * constructor means only code in this package can create one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Device facts handed to the scripts: manufacturer, model, uptime (ms) and locale.
public class DeviceInfo {
    private final String manufacturer;
    private final String model;
    private final long uptime;
    private final String locale;

    /**
     * No argument is checked, so any field may be null as passed in.
     */
    DeviceInfo(String manufacturer, String model, long uptime, String locale) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uptime = uptime;
        this.locale = locale;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public long getUptime() {
        return uptime;
    }

    public String getLocale() {
        return locale;
    }
}
