package com.ironsource.adqualitysdk.sdk.bridge;

// The spec implementations name the pair AdapterInfo.AdInfo2: it is AdInfoSource's.
public class AdapterInfo extends AdInfoSource {
}
