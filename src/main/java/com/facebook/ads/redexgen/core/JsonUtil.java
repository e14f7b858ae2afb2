package com.facebook.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

/**
 * Converts JSON arrays into collections.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * @return the array's elements as strings; empty for a null array.
     */
    public static Collection<String> toStringCollection(final JSONArray array) {
        final Collection<String> strings = new ArrayList<>();
        if (array == null) {
            return strings;
        }
        for (int i = 0; i < array.length(); i++) {
            strings.add(array.optString(i));
        }
        return strings;
    }
}
