package com.facebook.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts what the ad code records through the context: impressions and URL loads.
 */
public final class EventRecorder {
    private final AtomicInteger impressions = new AtomicInteger();
    private final AtomicInteger urlLoads = new AtomicInteger();
    private final AtomicInteger adLoads = new AtomicInteger();
    private final AtomicInteger adFailures = new AtomicInteger();
    private final AtomicInteger clicks = new AtomicInteger();

    /** An ad of a placement loaded; only the current one counts. */
    public void recordAdLoad(final boolean isCurrent) {
        if (isCurrent) {
            adLoads.incrementAndGet();
        }
    }

    public void recordClick() {
        clicks.incrementAndGet();
    }

    /** An ad of a placement failed; only the current one counts. */
    public void recordAdFailure(final boolean isCurrent, final int errorCode) {
        if (isCurrent) {
            adFailures.incrementAndGet();
        }
    }

    /** A placement's error, as its listener gets it. */
    public void logPlacementError(final int errorCode, final String message) {
        android.util.Log.w(EventRecorder.class.getSimpleName(), errorCode + ": " + message);
    }

    public void recordImpression() {
        impressions.incrementAndGet();
    }

    public void recordUrlLoad() {
        urlLoads.incrementAndGet();
    }

    public int getImpressionCount() {
        return impressions.get();
    }

    public int getUrlLoadCount() {
        return urlLoads.get();
    }
}
