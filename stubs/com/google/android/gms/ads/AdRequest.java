// Stands in for the ads service: a request, only passed through to the loader.
package com.google.android.gms.ads;

public class AdRequest {
}
