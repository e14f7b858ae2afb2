package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

/**
 * An event captured from the device (touch, orientation) and handed to the
 * {@link EventDispatcher}. Also names the funnel steps logged by the ad view.
 */
public abstract class AdEvent {
    public static final String LOAD_URL = "load_url";
    public static final String EVALUATE_JS = "evaluate_js";
    public static final String AD_DISMISSED = "ad_dismissed";

    private final long timestamp;
    @Nullable
    final EventContext context;

    protected AdEvent(final long timestamp, @Nullable final EventContext context) {
        this.timestamp = timestamp;
        this.context = context;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @return true when this event repeats {@code previous} within {@code tolerance}; false for a
     * null previous event.
     */
    public abstract boolean isDuplicateOf(@Nullable AdEvent previous, double tolerance);
}
