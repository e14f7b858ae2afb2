package com.facebook.ads.redexgen.core;

/**
 * Runs on the main thread once the ad's page says it is ready: marks its scripts as runnable and
 * runs those already queued.
 */
public final class MainThreadRunnable implements Runnable {
    private final AdWebViewContainer container;

    public MainThreadRunnable(final AdWebViewContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        AdWebViewContainer.setJsReady(container, true);
        AdWebViewContainer.flushPendingEvents(container);
    }
}
