package com.facebook.ads.redexgen.core;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads the parts of a rewarded ad's JSON that have their own holders.
 */
public final class AdParser {
    static final String EXTRAS_KEY = "extras";
    static final String TEMPLATE_URL_KEY = "template_url";
    static final String END_CARD_IMAGE_KEY = "end_card_image_url";

    private AdParser() {
    }

    /** The string entries of the ad's extras object; empty when it has none. */
    public static HashMap<String, String> parseExtras(final JSONObject ad) {
        final HashMap<String, String> extras = new HashMap<>();
        final JSONObject json = ad.optJSONObject(EXTRAS_KEY);
        if (json != null) {
            for (final Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                extras.put(key, json.optString(key));
            }
        }
        return extras;
    }

    public static TemplateInfo parseTemplate(final JSONObject ad) {
        return new TemplateInfo(ad.optString(TEMPLATE_URL_KEY));
    }

    public static EndCardInfo parseEndCard(final JSONObject ad) {
        return new EndCardInfo(ad.optString(END_CARD_IMAGE_KEY));
    }
}
