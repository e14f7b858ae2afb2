/*
 * Collects two optional trackers through chained setters, then in build merges their parameters
 * over a fresh copy of the extras. The extras map itself is never written to, and each build call
 * returns a new map.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameters of an ad's report: the caller's extras, plus the viewability and touch
 * figures of the trackers it is given.
 */
public final class EventParamsBuilder {
    private final Map<String, String> extras;
    @Nullable
    private VisibilityTracker viewabilityChecker;
    @Nullable
    private TouchTracker touchTracker;

    public EventParamsBuilder() {
        this(new HashMap<String, String>());
    }

    /**
     * The map is kept by reference, so changes made to it later show up in every later build.
     */
    public EventParamsBuilder(final Map<String, String> extras) {
        this.extras = extras;
    }

    public EventParamsBuilder withViewabilityChecker(final VisibilityTracker viewabilityChecker) {
        this.viewabilityChecker = viewabilityChecker;
        return this;
    }

    public EventParamsBuilder withTouchTracker(final TouchTracker touchTracker) {
        this.touchTracker = touchTracker;
        return this;
    }

    public Map<String, String> build() {
        // Later puts win: a key present in the extras and in a tracker takes the tracker's value,
        // and the touch tracker's value wins over the viewability one.
        final Map<String, String> params = new HashMap<>(extras);
        if (viewabilityChecker != null) {
            params.putAll(viewabilityChecker.getParams());
        }
        if (touchTracker != null) {
            params.putAll(touchTracker.getParams());
        }
        return params;
    }
}
