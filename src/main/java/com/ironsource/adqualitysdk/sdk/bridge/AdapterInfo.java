package com.ironsource.adqualitysdk.sdk.bridge;

// The spec implementations name the pair AdapterInfo.AdInfo: it is AdInfoSource's.
public class AdapterInfo extends AdInfoSource {
}
