package com.facebook.ads.redexgen.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stored ad entry of the {@link AdIdStore}: whether it is active, and how many times its id
 * may be kept. Saved as the JSON text that {@link AdIdStore#updateEntry} reads back.
 */
public final class AdEntry {
    private final String id;
    private boolean enabled;
    private JSONArray values = new JSONArray();
    private int count;
    private int weight;
    private int limit;
    private long duration;

    public AdEntry(final String id) {
        this.id = id;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return enabled;
    }

    /**
     * An inactive entry keeps its id while its count stays under its limit.
     */
    public boolean isRetained() {
        return count < limit;
    }

    public void setValues(final JSONArray values) {
        this.values = values;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void update(final int weight, final int limit, final long duration) {
        this.weight = weight;
        this.limit = limit;
        this.duration = duration;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put(AdIdStore.decodeString(5, 12, 86), id)
                    .put(AdIdStore.decodeString(28, 6, 106), weight)
                    .put(AdIdStore.decodeString(54, 11, 77), limit)
                    .put(AdIdStore.decodeString(2, 3, 28), duration)
                    .put(AdIdStore.decodeString(17, 11, 70), values)
                    .put(AdIdStore.decodeString(34, 20, 126), count)
                    .toString();
        } catch (final JSONException e) {
            return new JSONObject().toString();
        }
    }
}
