package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the steps an ad goes through, each as an event of the ad's token.
 */
public final class FunnelLogger {
    private final String token;
    private final AdRequestTracker tracker;

    public FunnelLogger(final String token, final AdRequestTracker tracker) {
        this.token = token;
        this.tracker = tracker;
    }

    public void logEvent(final String step, @Nullable final Map<String, String> extras) {
        final Map<String, String> params = extras == null ? new HashMap<String, String>() : new HashMap<>(extras);
        params.put("step", step);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        tracker.trackEvent(token, params);
    }

    /** Reports the outcome of loading an ad's files as a step of its own. */
    public void log(final LoadResult result, @Nullable final Map<String, String> extras) {
        logEvent(String.valueOf(result), extras);
    }
}
