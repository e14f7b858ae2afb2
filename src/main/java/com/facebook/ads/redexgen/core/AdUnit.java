package com.facebook.ads.redexgen.core;

import org.json.JSONObject;

/**
 * One ad of an ad server response.
 */
public final class AdUnit {
    private final JSONObject jsonData;

    public AdUnit(final JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    /** An event of this ad, of the given type. */
    public Event createEvent(final AdEventType type) {
        return new Event(jsonData.optString(AdInstance.ID_KEY), type);
    }

    /** What happened to which ad. */
    public static final class Event {
        public final String adId;
        public final AdEventType type;

        Event(final String adId, final AdEventType type) {
            this.adId = adId;
            this.type = type;
        }
    }
}
