package com.facebook.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts what the ad code records through the context: impressions and URL loads.
 */
public final class EventRecorder {
    private final AtomicInteger impressions = new AtomicInteger();
    private final AtomicInteger urlLoads = new AtomicInteger();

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
