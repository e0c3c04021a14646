/*
 * Holds only string constants. Changing a value changes the JSON written by every class that uses
 * it. Because they are compile-time constants inlined into callers, every user must be recompiled
 * after such a change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// JSON keys shared by the event, report and script classes.
public class JsonKeys {
    public static final String AD_DETAILS = "adDetails";
    public static final String AD_ID = "adId";
    public static final String AD_TYPE = "adType";
    public static final String ATTACHED = "attached";
    public static final String BANNER = "banner";
    /**
     * Used both for an event's payload in EventReporter.sendEvent and for a report's data in
     * createReport.
     */
    public static final String DATA = "data";
    public static final String DOMAINS = "domains";
    /**
     * EventReporter.sendEvent stores the event name under this key.
     */
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_RECEIVED = "eventReceived";
    /**
     * Holds sendEvent's extra object. The key is absent when extra is null.
     */
    public static final String EXTRA_DATA = "extraData";
    public static final String IMAGES = "images";
    public static final String INFO = "info";
    public static final String INSTALL_ID = "installId";
    public static final String JSON_PAYLOAD = "jsonPayload";
    public static final String KEY = "key";
    public static final String LINKS = "links";
    public static final String MAIN_FRAME = "mainFrame";
    public static final String MESSAGE_ID = "messageId";
    public static final String NAME = "name";
    public static final String ORIGINAL_URL = "originalUrl";
    public static final String SCRIPTS = "scripts";
    /**
     * JsonModel.toJson writes its int type under this key.
     */
    public static final String TYPE = "type";
    public static final String TYPE_INFO = "typeInfo";
    public static final String URL = "url";
    public static final String URLS = "urls";
    public static final String VIDEO = "video";
    public static final String PRIMARY_ID = "primaryId";
    public static final String SECONDARY_ID = "secondaryId";
    public static final String TERTIARY_ID = "tertiaryId";
    public static final String ITEMS = "items";
    public static final String TRACKING_INFO = "trackingInfo";
    public static final String JSON_STATE = "jsonState";
    public static final String TRACK_NAME = "trackName";
    public static final String VOLUME = "volume";
    public static final String SOURCE = "source";
    public static final String MUTED = "muted";
    public static final String TIMESTAMP = "timestamp";
}
