// Stands in for the ads service: what an ad has earned, in micros of a currency.
package com.google.android.gms.ads;

public class AdValue {
    private final int precisionType;
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
