/*
 * Builds the string map that is posted to the ad server for one request, and keeps the request
 * config beside it. The constructor fills the map in a fixed order: the placement config's params
 * first, then the request's own keys, so a placement param that shares a key with one of the
 * constants is overwritten. Optional values that are null are left out rather than sent.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad request: its parameters, flattened into the form that is sent to the ad server, and
 * the config that says where it goes.
 */
public final class AdRequest {
    public static final String PLACEMENT_ID = "placement_id";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String COUNT = "count";
    public static final String TEST_MODE = "test_mode";
    public static final String MIXED_AUDIENCE = "mixed_audience";
    public static final String PREFERENCE = "preference";
    public static final String REQUEST_ID = "request_id";
    public static final String HINTS = "hints";
    public static final String BID_PAYLOAD = "bid_payload";

    private final AdRequestConfig config;
    /**
     * getParams returns this map itself, not a copy, so a caller that changes it changes what is
     * sent.
     */
    private final Map<String, String> params = new HashMap<>();

    public AdRequest(
            final AdContext context,
            final String placementId,
            @Nullable final AdDimensions dimensions,
            @Nullable final PlacementConfig placementConfig,
            @Nullable final String hints,
            final int count,
            final boolean testMode,
            final boolean mixedAudience,
            final AdRequestConfig config,
            final String preference,
            @Nullable final String requestId,
            @Nullable final String bidPayload) {
        this.config = config;
        if (placementConfig != null) {
            params.putAll(placementConfig.getParams());
        }
        params.put(PLACEMENT_ID, placementId);
        if (dimensions != null) {
            // Sizes go out as decimal text; for example, a 320 by 50 size puts "320" under width
            // and "50" under height.
            params.put(WIDTH, Integer.toString(dimensions.getWidth()));
            params.put(HEIGHT, Integer.toString(dimensions.getHeight()));
        }
        params.put(COUNT, Integer.toString(count));
        // Boolean.toString gives "true" or "false".
        params.put(TEST_MODE, Boolean.toString(testMode));
        params.put(MIXED_AUDIENCE, Boolean.toString(mixedAudience));
        params.put(PREFERENCE, preference);
        putIfSet(HINTS, hints);
        putIfSet(REQUEST_ID, requestId);
        putIfSet(BID_PAYLOAD, bidPayload);
    }

    /**
     * Only null is skipped; an empty string is still put under its key.
     */
    private void putIfSet(final String key, @Nullable final String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public AdRequestConfig getConfig() {
        return config;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
