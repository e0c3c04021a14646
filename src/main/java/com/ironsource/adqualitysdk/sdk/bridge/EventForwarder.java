/*
 * Forwards each received JSON event as an EVENT_RECEIVED broadcast, using the registry's context;
 * an encoding exception from sending passes up to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class EventForwarder implements EventListener {
    private SdkRegistryOwner owner;

    EventForwarder(SdkRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onEventReceived(JSONObject event) throws UnsupportedEncodingException {
        EventBroadcaster.sendEvent(SdkRegistry.getContext(this.owner.registry), JsonKeys.EVENT_RECEIVED, event);
    }
}
