package com.facebook.ads.redexgen.core;

import org.json.JSONObject;

/**
 * Reads values from JSON without turning an absent value into text.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /**
     * @return the string under {@code key}, or null when the key is absent or holds JSON null.
     */
    public static String readString(final JSONObject json, final String key) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }
}
