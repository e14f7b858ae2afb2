package com.facebook.ads.redexgen.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's extra parameters for a placement, sent with each of its ad requests.
 */
public final class PlacementConfig {
    private final Map<String, String> params;

    public PlacementConfig(final Map<String, String> params) {
        this.params = new HashMap<>(params);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
