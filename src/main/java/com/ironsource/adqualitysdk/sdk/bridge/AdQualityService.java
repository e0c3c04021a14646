package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Token source for connectors: a known token comes back at once, a new one through the callback.
public class AdQualityService {
    private final Map<String, String> tokens = new HashMap<>();

    public String fetchToken(AdInfoSource.AdInfo info, LoadCallback callback) {
        // Adapters with the same name and version share one token.
        String key = info.name + ":" + info.version;
        String token;
        synchronized (tokens) {
            token = tokens.get(key);
            if (token != null) {
                return token;
            }
            // The token is stored under the lock before the callback runs, so a later request for
            // the same key returns it directly.
            tokens.put(key, UUID.randomUUID().toString());
        }
        callback.onLoaded(tokens.get(key));
        // Null tells the caller that the new token arrives through the callback instead.
        return null;
    }
}
